/* Stand-in for expo-ui's TextFieldTextStyleRecord; TextAlignType and TextFontWeight stand in expo.modules.ui. */
package expo.modules.ui.textfield

import android.graphics.Color
import expo.modules.kotlin.records.Record
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextFontWeight

class TextFieldTextStyleRecord : Record {
    var textAlign: TextAlignType? = null
    var color: Color? = null
    var fontSize: Float? = null
    var fontFamily: String? = null
    var fontWeight: TextFontWeight? = null
    var lineHeight: Float? = null
    var letterSpacing: Float? = null
}
