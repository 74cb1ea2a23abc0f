/* Stand-in for expo-ui's ShapeProps record (its fill color). */
package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Record

class ShapeProps : Record {
    var color: Color? = null
}
