/* Stand-ins for expo-ui's records: ChipBorder, ExpoDialogProperties, InputChipColors. */
package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Record

class ChipBorder : Record {
    var width: Float = 0f
    var color: Color? = null
}

class ExpoDialogProperties : Record {
    var dismissOnBackPress: Boolean = true
    var dismissOnClickOutside: Boolean = true
    var usePlatformDefaultWidth: Boolean = true
    var decorFitsSystemWindows: Boolean = true
}

class InputChipColors : Record {
    var containerColor: Color? = null
    var labelColor: Color? = null
    var leadingIconColor: Color? = null
    var trailingIconColor: Color? = null
    var selectedContainerColor: Color? = null
    var selectedLabelColor: Color? = null
    var selectedLeadingIconColor: Color? = null
    var selectedTrailingIconColor: Color? = null
}
