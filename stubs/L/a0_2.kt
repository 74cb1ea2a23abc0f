/* Stand-in for CameraX's ImageCaptureException (renamed): an error code, a message and a cause. */
package L

class a0_2(@JvmField val code: Int, message: String?, cause: Throwable?) : Exception(message, cause)
