package completion

/** A task settled by another: with a result, an error, or cancelled. */
class ReactContextChild {
    @Volatile @JvmField var result: Any? = null
    @Volatile @JvmField var error: Exception? = null
    @Volatile @JvmField var cancelled = false

    fun setResult(value: Any?) {
        result = value
    }

    fun setError(e: Exception) {
        error = e
    }

    fun cancel() {
        cancelled = true
    }
}
