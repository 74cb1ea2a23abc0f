package Di

/**
 * The value that stands for a discarded argument.
 */
object B_2 {
    @JvmField
    val a: Any = Unit
}
