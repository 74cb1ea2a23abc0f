/* Stand-in for CameraX camera-pipe's CapturePipeline (renamed): i gives the graph whose session submits requests, k the request control to invalidate. */
package B

class d0_2(@JvmField val i: GraphSource, @JvmField val k: Lazy<*>) {
    fun interface GraphSource {
        fun a(): Graph
    }

    fun interface Graph {
        /** Acquires a session; closing it releases the session. */
        fun g(): Any?
    }
}
