/* Stand-in for expo-ui's slot lookup, renamed: the child SlotView of a view that fills a named slot. */
package helpers

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView

object SlotLookup {
    @JvmStatic
    fun findSlot(view: ExpoComposeView, name: String): SlotView? =
        (0 until view.childCount).map(view::getChildAt).filterIsInstance<SlotView>().firstOrNull { it.slotName == name }
}
