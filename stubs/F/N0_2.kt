/* Stand-in for a renamed CameraX camera-pipe open result: a is the opened camera, or null. */
package F

import kotlinx.coroutines.flow.Flow

class N0_2(@JvmField val a: Camera?) {
    /** An opened camera: u is its state flow. */
    interface Camera {
        val u: Flow<*>
    }
}
