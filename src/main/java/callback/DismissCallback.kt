package callback

/**
 * A callback with no arguments, run when a gesture or menu is done with.
 */
fun interface DismissCallback {
    fun invoke()
}
