/* Stand-in for a renamed record importer: e the directory, b the source; e(...) imports an entry, c reports its outcome. */
package mi

abstract class u_2(@JvmField val e: Any?, @JvmField val b: Any?) {
    abstract fun e(entry: hi.a?, directory: Any?, source: Any?, current: Any?, previous: Any?): Any

    abstract fun c(record: Any?, status: n_2): Any?
}
