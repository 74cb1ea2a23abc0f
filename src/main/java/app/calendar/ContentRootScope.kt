package app.calendar

/** The root of an animated content: the visibility transition recorded per shown state. */
class ContentRootScope {
    @JvmField
    val scopeValues = ScopeValues()

    class ScopeValues {
        val values = HashMap<Any?, Any?>()

        fun put(key: Any?, value: Any?) {
            values[key] = value
        }
    }
}
