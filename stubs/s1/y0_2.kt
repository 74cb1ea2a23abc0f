/* Stand-in for Compose's Recomposer (renamed): x the context of its effects, a_2 the context it recomposes in. */
package s1

import kotlin.coroutines.CoroutineContext

class y0_2(@JvmField val x: CoroutineContext, @JvmField val a_2: CoroutineContext)
