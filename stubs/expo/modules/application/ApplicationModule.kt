/* Stand-in for expo-application's module "ExpoApplication": its getInstallReferrerAsync. */
package expo.modules.application

import app.core.MetricsHub
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlin.jvm.internal.Ref

class ApplicationModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("ExpoApplication")

        AsyncFunction("getInstallReferrerAsync") { promise: Promise ->
            val client = k9.InstallReferrerClient(appContext.reactContext)
            val callback = MetricsHub(Ref.BooleanRef(), client, StringBuilder(), promise)
            client.startConnection(callback::onInstallReferrerResponse)
        }
    }
}
