/* Stand-in for a renamed CameraX camera-pipe holder: the scope [b] and context [f] its work runs in. */
package H

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class p_2(@JvmField val b: CoroutineScope, @JvmField val f: CoroutineContext)
