/*
 * Exercises the drawing code for rich text: the inline code background span, the margin drawing
 * span and the task that renders a drawable into the shared image cache. drawBox acts as the
 * layout for one line, calling drawBackground with left 0, right 500, top 0, baseline 20 and
 * bottom 30. It then reads the rectangle that the span kept from that call.
 */
package app.richtext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import style.ColorScheme
import style.StyleConfig
import ui.text.ImageCache

@RunWith(RobolectricTestRunner::class)
class RichTextDrawingTest {
    private val config = StyleConfig(ColorScheme(Color.LTGRAY, Color.DKGRAY), arrayOf()) { arrayOf() }
    private val paint = TextPaint().apply { textSize = 20f }

    private fun drawBox(text: SpannableString, span: InlineBackgroundSpan, lineStart: Int, lineEnd: Int): android.graphics.RectF {
        span.drawBackground(Canvas(), paint, 0, 500, 0, 20, 30, text, lineStart, lineEnd, 0)
        return span.bounds
    }

    @Test
    fun inlineCodeBoxRunsToEdgeWhereSpanWraps() {
        val text = SpannableString("say code here")
        val span = InlineBackgroundSpan(config)
        text.setSpan(span, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val box = drawBox(text, span, 0, 13)
        assertEquals(30f, box.bottom)
        // fillPaint and strokePaint are read off the class, not the instance, so all spans share
        // them; the scheme's two colors go to fill and stroke in that order.
        assertEquals(Color.LTGRAY, InlineBackgroundSpan.fillPaint.color)
        assertEquals(Color.DKGRAY, InlineBackgroundSpan.strokePaint.color)
        // Spread over two lines: the first line's box runs to the right edge, the second starts at the left.
        val wrapped = SpannableString("say code here")
        val wide = InlineBackgroundSpan(config)
        wrapped.setSpan(wide, 4, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        assertEquals(500f, drawBox(wrapped, wide, 0, 9).right)
        assertEquals(0f, drawBox(wrapped, wide, 9, 13).left)
    }

    @Test
    fun inlineCodeBoxLeavesOutOnlyAddedBlankLineHeight() {
        fun boxBottom(s: String): Float {
            val text = SpannableString(s)
            val span = InlineBackgroundSpan(config)
            text.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(BlankLineHeightSpan(10f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return drawBox(text, span, 0, 5).bottom
        }
        // Content follows, so the line got 10 px more, and the box stays off them.
        assertEquals(20f, boxBottom("code\nnext"))
        // The last line gets no extra height, so the box keeps the full line.
        assertEquals(30f, boxBottom("code\n"))
    }

    @Test
    fun marginDrawnOnceAtSpanStartWithPaintRestored() {
        val calls = mutableListOf<IntArray>()
        // The lambda changes the paint's color and style, so the checks at the end show that the
        // span puts both back after calling it.
        val span = MarginDrawSpan { _, p, x, dir, baseline ->
            p.color = Color.RED
            p.style = Paint.Style.STROKE
            calls.add(intArrayOf(x, dir, baseline))
        }
        val text = SpannableString("para one\npara two")
        text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textPaint = TextPaint().apply { color = Color.BLACK }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, 300).build()
        layout.draw(Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)))
        // Two paragraphs fall under the span, yet only one call is expected, at x 0,
        // left-to-right, on the first line's baseline.
        assertEquals(1, calls.size)
        assertEquals(listOf(0, Layout.DIR_LEFT_TO_RIGHT, layout.getLineBaseline(0)), calls[0].toList())
        assertEquals(Color.BLACK, textPaint.color)
        assertEquals(Paint.Style.FILL, textPaint.style)
    }

    @Test
    fun drawableCachedAsClippedBitmap() {
        val drawable = ColorDrawable(Color.RED).apply { setBounds(0, 0, 4, 4) }
        val clip = Path().apply { addRect(0f, 0f, 2f, 4f, Path.Direction.CW) }
        val key = ImageCacheKey(4, 4, 2, "https://img/a.png", "cover")
        // The clip covers only 2 of the 4 pixels of width, but the cached bitmap must still be 4
        // by 4 in ARGB_8888. It is stored under the key that keyFor builds from the same five
        // values.
        ScaledImageCacheTask(4, 4, clip, drawable, key).run()
        val bitmap = ImageCache.bitmaps[ImageCache.keyFor(4, 4, 2, "https://img/a.png", "cover")]!!
        assertEquals(Triple(4, 4, Bitmap.Config.ARGB_8888), Triple(bitmap.width, bitmap.height, bitmap.config))
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyBitmapSizeThrows() {
        // A zero width must end run with IllegalArgumentException.
        ScaledImageCacheTask(0, 4, null, ColorDrawable(Color.RED), ImageCacheKey(0, 4, 0, "u", "cover")).run()
    }
}
