package app.richtext

import android.graphics.Typeface

/** A text size and typeface for measuring font metrics. */
class TextStyleHolder(@JvmField val textSize: Size, @JvmField val typeface: Typeface?) {
    class Size(@JvmField val value: Float)
}
