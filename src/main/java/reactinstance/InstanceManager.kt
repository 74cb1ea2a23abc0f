package reactinstance

/** Makes the React context: busy while another creation runs, with its pending creation and error handler. */
class InstanceManager(@JvmField val exceptionHandler: ExceptionHandler) {
    @JvmField val stateLock = Object()
    @JvmField var busy = false
    @Volatile @JvmField var creatingContext = false
    @JvmField var pendingCreation: Any? = null

    /** Told of a failure. */
    fun interface ExceptionHandler {
        fun handleException(e: Exception)
    }
}
