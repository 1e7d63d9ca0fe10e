/*
 * Routes main and the equals, toString, hashCode and clone methods to Clojure functions held in
 * vars of the edd.bootstrap namespace, falling back to Object's own behaviour when a var is
 * unbound or holds nil. The static initializer must load that namespace first so the vars can be
 * bound, and any load failure escapes unchecked.
 */
package edd;

import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class bootstrap {
	/**
	 * Interning creates each var even before the namespace defines it, so the isBound checks below
	 * never meet a missing var.
	 */
	private static final Var mainVar = Var.internPrivate("edd.bootstrap", "-main");
	private static final Var equalsVar = Var.internPrivate("edd.bootstrap", "-equals");
	private static final Var toStringVar = Var.internPrivate("edd.bootstrap", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("edd.bootstrap", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("edd.bootstrap", "-clone");
	// Loads the Clojure namespace that defines the -prefixed implementations
	static {
		try {
			Util.loadWithClass("/edd/bootstrap", bootstrap.class);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	public boolean equals(Object obj) {
		Var v = equalsVar;
		Object f = v.isBound() ? v.get() : null;
		return f != null ? (boolean) ((clojure.lang.IFn)f).invoke(this, obj) : super.equals(obj);
	}
	public String toString() {
		Var v = toStringVar;
		Object f = v.isBound() ? v.get() : null;
		return f != null ? (String) ((clojure.lang.IFn)f).invoke(this) : super.toString();
	}
	public int hashCode() {
		Var v = hashCodeVar;
		Object f = v.isBound() ? v.get() : null;
		// Casting to Number accepts a Clojure Long result, which intValue narrows to int.
		return f != null ? ((Number) ((clojure.lang.IFn)f).invoke(this)).intValue() : super.hashCode();
	}
	public Object clone() {
		try {
			Var v = cloneVar;
			Object f = v.isBound() ? v.get() : null;
			// Without a -clone function, Object.clone runs, and its checked exception is rethrown
			// unchecked.
			return f != null ? ((clojure.lang.IFn)f).invoke(this) : super.clone();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public static void main(String[] args) {
		Var v = mainVar;
		Object f = v.isBound() ? v.get() : null;
		if (f != null) {
			((clojure.lang.IFn)f).applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException("edd.bootstrap/-main not defined");
		}
	}
	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Erasure turns the cast to T into a no-op, and the return type lets callers write throw
		// sneakyThrow(e).
		throw (T) t;
	}
}
