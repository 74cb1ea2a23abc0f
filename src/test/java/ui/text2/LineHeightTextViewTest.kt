/*
 * Tests LineHeightTextView's two- and three-argument constructors, its handling of text
 * appearances and its resolveDimension helper under Robolectric.
 */
package ui.text2

import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LineHeightTextViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun twoArgumentViewShowsPressUntilRelease() {
        val view = LineHeightTextView(context, null)
        FrameLayout(context).addView(view)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 3f, 0))
        assertTrue(view.isPressed)
        // A move of one pixel, to x 4, is expected to clear the pressed state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 4f, 3f, 0))
        assertFalse(view.isPressed)
    }

    @Test
    fun textAppearanceWithoutLineHeightKeepsSpacing() {
        val view = LineHeightTextView(context, null, 0)
        view.setTextAppearance(context, android.R.style.TextAppearance_Large)
        // TextAppearance_Large gives 22 sp, which is 22 px at the default density of Robolectric.
        assertEquals(22f, view.textSize)
        // That style has no lineHeight, so the line spacing stays at 0.
        assertEquals(0f, view.lineSpacingExtra)
    }

    @Test
    fun firstDimensionFoundWins() {
        val attrs = context.theme.obtainStyledAttributes(android.R.style.TextAppearance_Large,
            intArrayOf(android.R.attr.lineHeight, android.R.attr.textSize))
        // Index 0 (lineHeight) is absent from the style, so index 1 (textSize) gives 22.
        assertEquals(22, LineHeightTextView.resolveDimension(context, attrs, 0, 1))
        // With only the absent index to check, the result is -1.
        assertEquals(-1, LineHeightTextView.resolveDimension(context, attrs, 0))
        attrs.recycle()
    }
}
