/* Stand-ins for camera-pipe's focus-metering control (G0_2 holds it in c), its session source (l1_2) and Compose's smart-selection block (T_2), under their short names. */
package B

import kotlinx.coroutines.CoroutineScope

class G0_2(@JvmField val c: Controller) {
    /** The 3A controller: [l] is the running metering result, guarded by [d]; [f] applies the change. */
    abstract class Controller {
        @JvmField val d = Any()
        @JvmField var l: Any? = null

        abstract fun f()
    }
}

/** The session's source of metering updates: k refreshes it. */
interface l1_2 {
    fun k()
}

/** Asks the classifier helper for a suggested selection. */
class T_2(
    private val helper: k1.s_2,
    private val request: k1.r_2,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = helper.suggest(request)
}
