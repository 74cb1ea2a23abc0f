/* Stand-in for expo-ui's MaterialColorsOptions record; ExpoColorScheme stands in expo.modules.ui beside it. */
package expo.modules.ui.colors

import android.graphics.Color
import expo.modules.kotlin.records.Record
import expo.modules.ui.ExpoColorScheme

class MaterialColorsOptions : Record {
    var scheme: ExpoColorScheme? = null
    var seedColor: Color? = null
}
