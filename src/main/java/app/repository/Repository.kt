package app.repository

/** What a fetch gives. */
open class CameraResult

/** A failed fetch: the repository's error code and the cause. */
class CameraError(@JvmField val code: Int, @JvmField val cause: Throwable) : CameraResult()

/** A fetch's value. */
class CameraValue(@JvmField val value: Any?) : CameraResult()

/** Reads the code of the last error. */
fun interface ErrorSource {
    fun readCode(): Any
}

/** Gives values from a source, and the code of its last error. */
class CameraRepository(private val source: () -> Any?, private val errors: ErrorSource) {
    fun errorSource() = errors

    companion object {
        /** The source's value; [refresh] is not read. */
        @JvmStatic
        fun fetch(repository: CameraRepository, refresh: Boolean): CameraResult = CameraValue(repository.source())
    }
}
