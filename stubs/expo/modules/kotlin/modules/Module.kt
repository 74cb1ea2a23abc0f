/* Stand-in for Expo modules core's Module: a native module that the host creates, defines and calls. */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
    private var context: AppContext? = null

    val appContext: AppContext
        get() = context ?: throw IllegalStateException("${javaClass.name} is not attached to an AppContext")

    internal fun attach(appContext: AppContext) {
        context = appContext
    }

    abstract fun definition(): ModuleDefinitionData

    /** Sends [name] with [body] to JavaScript; the name must be one the definition declares in Events. */
    fun sendEvent(name: String, body: Map<String, Any?>? = null) {
        appContext.registry.emit(this, name, body)
    }
}
