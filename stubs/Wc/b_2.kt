/* Stand-in for a react-native-screens navigation state event under its short name. */
package Wc

import com.facebook.react.uimanager.events.Event

class b_2(surfaceId: Int, viewId: Int, @JvmField val navState: Uc.h_2, @JvmField val screenName: String) : Event<b_2>(surfaceId, viewId) {
    override fun getEventName(): String = "topNavigationStateChange"
}
