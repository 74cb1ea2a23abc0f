/* Stand-in for androidx.activity's back event handler (renamed): X_3 is its progress channel. */
package s5

import kotlinx.coroutines.channels.Channel

class o_2 {
    @JvmField
    val X_3: Channel<Any?> = Channel(Channel.BUFFERED)
}
