package expo.modules.insights

import android.content.Context
import gg.b_2
import modules.ApplicationLifecyclePackage as e_2

class ExpoInsightsPackage : e_2 {

    /**
     * Each call builds a new one-element list holding a fresh listener.
     */
    override fun createApplicationLifecycleListeners(context: Context): List<b_2> {
        return listOf(b_2())
    }
}
