/* Stand-ins for androidx.fragment's Fragment, FragmentStateManager, FragmentManager and FragmentManagerViewModel. */
package J3

import android.util.Log

open class Fragment {
    /** The fragment's unique id ("who"). */
    @JvmField var mWho: String = java.util.UUID.randomUUID().toString()

    /** The child fragment manager. */
    @JvmField var mChildFragmentManager: FragmentManager = FragmentManager()

    /** Retained instance. */
    @JvmField var mRetainInstance: Boolean = false

    /** Added. */
    @JvmField var mAdded: Boolean = false
}

class FragmentStateManager(@JvmField val mFragment: Fragment)

open class FragmentManager {
    /** The fragment store. */
    @JvmField val mFragmentStore: app.core.MetricsHub = app.core.MetricsHub(0, false)

    companion object {
        @JvmStatic
        fun isLoggingEnabled(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}

class FragmentManagerViewModel {
    private val retained = HashMap<String, Fragment>()

    fun removeRetainedFragment(fragment: Fragment) {
        retained.remove(fragment.mWho)
    }
}
