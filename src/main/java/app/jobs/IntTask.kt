package app.jobs

import app.network.ChannelSubscriber
import app.network.EventChannel
import app.network.GenerationEventMapper

/** Kind 1 starts generation [value] of the channel's discovery: events go out tagged with it and stale callbacks are dropped. */
class IntTask(private val channel: EventChannel, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        val sink = GenerationEventMapper(channel, value)
        val subscriber = channel.subscriber
        if (subscriber == null) {
            channel.subscriber = ChannelSubscriber(channel.appContext.reactContext, channel.handler, value, sink).apply { setEnabled(true) }
            return
        }
        subscriber.setEnabled(false)
        subscriber.generation = value
        subscriber.eventSink = sink
        subscriber.setEnabled(true)
    }
}
