/* Stand-in for a react-native-screens tabs event under its short name: the navigation state a tabs view holds, sent with a screen's name. */
package Wc

import uievents.ViewEvent

class b_2(surfaceId: Int, viewId: Int, @JvmField val navState: app.tabs.TabsNavigationState, @JvmField val screenName: String) : ViewEvent(surfaceId, viewId) {
    override fun getEventName(): String = "topNavigationStateChange"
}
