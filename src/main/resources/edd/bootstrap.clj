(ns edd.bootstrap
  (:require [clojure.main :as main]))

(defn -main
  [& args]
  (apply main/main args))
