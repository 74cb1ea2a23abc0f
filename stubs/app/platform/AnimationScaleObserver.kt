// Stand-in for Compose's animator-duration-scale content observer: each change sends a signal into the channel.
package app.platform

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.Channel

class AnimationScaleObserver(private val changes: Channel<Unit>, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        changes.trySend(Unit)
    }
}
