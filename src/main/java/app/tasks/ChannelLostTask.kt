package app.tasks

import app.network.ChannelSubscriber

/** Kind 17: the network was lost; discovery stops and the channel hears it is unavailable. */
class ChannelLostTask(private val kind: Int, private val subscriber: ChannelSubscriber) : Runnable {
    override fun run() {
        subscriber.setEnabled(false)
        subscriber.eventSink.invoke(mapOf("type" to "unavailable"))
    }
}
