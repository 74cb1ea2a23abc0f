/* Stand-in for CameraX camera-pipe's camera opener (renamed): b opens a camera. */
package F

interface j1_2 {
    /** Opens [cameraId]; the answer is an F.N0_2. */
    fun b(cameraId: String, listener: Z, timeout: Any?): Any
}
