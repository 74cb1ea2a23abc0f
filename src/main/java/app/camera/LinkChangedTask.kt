package app.camera

import android.net.LinkProperties
import android.net.Network
import app.network.ChannelSubscriber

/** Kind 7: the network's links changed, so an enabled discovery restarts on them. */
class LinkChangedTask(
    private val subscriber: ChannelSubscriber,
    private val network: Network,
    private val properties: LinkProperties,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (subscriber.enabled) {
            subscriber.setEnabled(false)
            subscriber.setEnabled(true)
        }
    }
}
