package state

/**
 * Holds one observable value.
 */
open class ValueHolder(@JvmField var value: Any? = null) {
    @JvmName("setValue")
    fun set(value: Any?) {
        this.value = value
    }
}

/** Holds a flag. */
class FlagState(@JvmField var flag: Boolean) {
    @JvmName("getValue")
    fun get(): Any = flag
}
