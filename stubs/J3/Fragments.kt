/* Stand-ins for androidx.fragment's Fragment, FragmentStateManager, FragmentManager and FragmentManagerViewModel, under their short names. */
package J3

import android.util.Log

open class z_2 {
    /** The fragment's unique id ("who"). */
    @JvmField var Z: String = java.util.UUID.randomUUID().toString()

    /** The child fragment manager. */
    @JvmField var E0: V_2 = V_2()

    /** Retained instance. */
    @JvmField var L0: Boolean = false

    /** Added. */
    @JvmField var t0: Boolean = false
}

class c0_2(@JvmField val c: z_2)

open class V_2 {
    /** The fragment store. */
    @JvmField val c: app.core.MetricsHub = app.core.MetricsHub(0, false)

    companion object {
        @JvmStatic
        fun M(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}

class Z {
    private val retained = HashMap<String, z_2>()

    fun f(fragment: z_2) {
        retained.remove(fragment.Z)
    }
}
