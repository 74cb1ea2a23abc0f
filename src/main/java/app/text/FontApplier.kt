package app.text

import android.graphics.Typeface
import android.text.TextPaint
import app.richtext.TextStyleHolder

object FontApplier {
    /** Sets the size and typeface on the paint. */
    @JvmStatic
    fun apply(paint: TextPaint, size: TextStyleHolder.Size, typeface: Typeface?) {
        paint.textSize = size.value
        paint.typeface = typeface
    }
}
