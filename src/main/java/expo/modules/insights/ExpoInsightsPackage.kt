/*
 * Supplies a single InsightsLifecycleListener as the application lifecycle listener; each call
 * builds a new one and ignores the given context.
 */
package expo.modules.insights

import android.content.Context
import gg.InsightsLifecycleListener
import modules.ApplicationLifecyclePackage

class ExpoInsightsPackage : ApplicationLifecyclePackage {

    override fun createApplicationLifecycleListeners(context: Context): List<InsightsLifecycleListener> {
        return listOf(InsightsLifecycleListener())
    }
}
