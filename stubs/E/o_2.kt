/* Stand-in for CameraX camera-pipe's CameraId (renamed): b prints an id. */
package E

object o_2 {
    @JvmStatic
    fun b(value: String): String = "CameraId-$value"
}
