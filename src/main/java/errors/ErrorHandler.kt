package errors

/** Handles a failure of rendering work; the kind is not read. */
class ErrorHandler(kind: Int) : (Throwable) -> Unit {
    @Volatile @JvmField var last: Throwable? = null

    override fun invoke(error: Throwable) {
        last = error
    }
}
