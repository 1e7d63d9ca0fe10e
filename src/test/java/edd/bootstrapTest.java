/*
 * Tests that bootstrap.main evaluates an expression given with "-e", and that bootstrap instances
 * keep Object's identity-based equals, hashCode, toString and clone.
 */
package edd;

import static org.junit.Assert.*;

import org.junit.Test;

public class bootstrapTest {
	@Test
	public void mainRunsNamespaceMain() {
		// The evaluated form stores 1+2 as the string "3" in a system property, which the next
		// line reads back.
		bootstrap.main(new String[] {"-e", "(System/setProperty \"edd.sum\" (str (+ 1 2)))"});
		assertEquals("3", System.getProperty("edd.sum"));
	}
	@Test
	public void objectMethodsFallBackToObject() {
		bootstrap a = new bootstrap();
		assertTrue(a.equals(a));
		assertFalse(a.equals(new bootstrap()));
		assertEquals(System.identityHashCode(a), a.hashCode());
		assertEquals("edd.bootstrap@" + Integer.toHexString(a.hashCode()), a.toString());
		// Object.clone throws this unless the class implements Cloneable.
		assertThrows(CloneNotSupportedException.class, a::clone);
	}
}
