/* Stand-ins for expo-ui's RNHostViewProps, ToggleButtonProps and ToggleButtonColors. */
package expo.modules.ui

import android.graphics.Color
import androidx.compose.runtime.MutableState
import expo.modules.kotlin.records.Record

class RNHostViewProps(
    var matchContents: MutableState<Boolean?>,
    var expoInternalSizeFromChildren: MutableState<Boolean?>,
    var modifiers: List<Map<String, Any?>> = emptyList()
)

class ToggleButtonProps(
    var checked: Boolean = false,
    var enabled: Boolean = true,
    var colors: ToggleButtonColors = ToggleButtonColors(),
    var modifiers: List<Map<String, Any?>> = emptyList()
)

class ToggleButtonColors : Record {
    var containerColor: Color? = null
    var contentColor: Color? = null
    var checkedContainerColor: Color? = null
    var checkedContentColor: Color? = null
}
