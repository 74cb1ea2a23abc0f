/* Stand-in for CameraX camera-pipe's CameraGraph.Session (renamed): u waits for 3A to converge, w submits requests. */
package I

interface c_2 : AutoCloseable {
    fun u()

    fun w(requests: List<*>)
}
