/* Stand-in for a renamed Compose event handler: f queues events, a_2 is their target, g the running job; c handles one. */
package I0

import kotlinx.coroutines.channels.Channel

abstract class D1_2 {
    @JvmField
    val f: Channel<Any?> = Channel(Channel.UNLIMITED)

    @JvmField
    var a_2: Any? = null

    @JvmField
    var g: Any? = null

    abstract fun handle(target: Any?, event: B1_2)

    companion object {
        @JvmStatic
        fun c(handler: D1_2, target: Any?, event: B1_2) = handler.handle(target, event)
    }
}
