package app.network

import android.os.Handler
import android.os.Looper
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/** The local-network discovery channel: JavaScript starts a generation, enables it and stops it; services arrive as change events. */
class EventChannel : Module() {
    @JvmField
    var subscriber: ChannelSubscriber? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun definition() = ModuleDefinition {
        Name("CherryLanDiscovery")

        Events("change")

        Function("start") { generation: Int -> EventHandler(this@EventChannel, 0).invoke(arrayOf(generation)) }

        Function("setEnabled") { enabled: Boolean -> EventHandler(this@EventChannel, 1).invoke(arrayOf(enabled)) }

        Function<Any?>("stop") { EventHandler(this@EventChannel, 2).invoke(arrayOf<Any>()) }

        OnDestroy { NetworkCallbackReset(this@EventChannel, 0).run() }
    }
}
