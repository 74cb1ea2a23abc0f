/* Stand-ins for camera-pipe's device-manager requests under their short names: close (e1_2), close by id (g1_2), open (h1_2). */
package F

import app.keys.KeyWrapper
import kotlinx.coroutines.CompletableDeferred

/** A request to close one active camera. */
class e1_2(@JvmField val a: Any?)

/** Closes the camera [a]; [b] completes when it is closed. */
class g1_2(@JvmField val a: String, @JvmField val b: CompletableDeferred<Any?>)

/** Opens the virtual camera [a], which shares its device with the cameras in [b]. */
class h1_2(@JvmField val a: VirtualCamera, @JvmField val b: List<KeyWrapper>) {
    /** A camera's virtual state: [a] its id; a(cause) disconnects it. */
    abstract class VirtualCamera(@JvmField val a: String) {
        abstract fun a(cause: Throwable?)
    }
}
