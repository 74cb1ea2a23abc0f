package app.data

/** A source and the key it is opened with. */
class DataSourceHolder(@JvmField val source: Source, @JvmField val key: Any?) {
    fun interface Source {
        fun open(key: Any?): Any?
    }
}
