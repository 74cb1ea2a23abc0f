// Stands in for Expo modules core's ExpoBridgeModule: a reads the host's app context from it.
package expo.modules.kotlin

class ExpoBridgeModule(@JvmField val appContext: AppContext?) {
    companion object {
        @JvmStatic
        fun a(module: ExpoBridgeModule): AppContext? = module.appContext
    }
}
