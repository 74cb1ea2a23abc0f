package effects

/**
 * Runs when a sheet is dismissed.
 */
fun interface DismissCallback {
    fun invoke()
}
