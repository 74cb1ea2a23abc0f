/* Stand-in for expo-ui's SlotView: a child view that fills the named slot of its parent. */
package expo.modules.ui

import android.content.Context
import android.widget.FrameLayout

class SlotView(context: Context, val slotName: String) : FrameLayout(context)
