/* Stand-in for a renamed CameraX camera-pipe helper: whether submitted requests are awaited. */
package F9

object K6 {
    /** Requests are awaited when there are any. */
    @JvmStatic
    fun a(requests: List<*>): Boolean = requests.isNotEmpty()
}
