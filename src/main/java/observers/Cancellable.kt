package observers

/**
 * An observer whose entries deliver their changed values to their actions; dispatch runs under
 * lock, one caller at a time, while hasPending() reports work.
 */
interface Cancellable {
    val lock: Any

    var isDispatching: Boolean

    val entries: Entries

    fun hasPending(): Boolean

    /** The first size slots of content hold the observer's IteratorEntry items. */
    class Entries(@JvmField var content: Array<Any?>, @JvmField var size: Int)
}
