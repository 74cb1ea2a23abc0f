/*
 * Tests SpanClickMovement on a TextView holding "link and secret", with a LinkSpan over "link"
 * whose callback records the URL it gets. A tap clicks the link, while a drag past the touch slop
 * or a long press drops the click. On a SpoilerTextView, a release over spoiler spans reveals
 * them; the tests read this from hasBold (revealed) and hasItalic (animating) on the
 * StyleCacheSpans that show creates.
 */
package ui.selection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import app.richtext.LinkSpan
import app.richtext.StyleCacheSpan
import app.tasks.StyleCache
import app.tasks.TextDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spoiler.SpoilerTextView
import java.time.Duration

/** Offsets are read through the view's own layout; touches at x 1 land on offset 0, at x 14 on the text's end. */
@RunWith(RobolectricTestRunner::class)
class SpanClickMovementTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cache = StyleCache()
    private val clicks = mutableListOf<String>()
    /**
     * Set by each call to show; the long-press test reads suppressClick from it.
     */
    private lateinit var link: LinkSpan

    /** Lays out view with a link on "link" and a spoiler on each range, and returns the spoilers. */
    private fun show(view: TextView, vararg spoilers: IntRange): List<StyleCacheSpan> {
        FrameLayout(context).addView(view)
        view.setText("link and secret", TextView.BufferType.SPANNABLE)
        view.movementMethod = SpanClickMovement()
        val defaults = TextDefaults(view.textSize, "", "normal", 0)
        // The click callback adds each URL it gets to clicks, which the tests compare.
        link = LinkSpan("https://a.b", { clicks.add(it); Unit }, null, cache, defaults, context)
        (view.text as Spannable).setSpan(link, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spans = spoilers.map { r ->
            StyleCacheSpan(cache, defaults).also { (view.text as Spannable).setSpan(it, r.first, r.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        // A fixed width of 1000 and an open height give the layout that the touch offsets rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1000, view.measuredHeight)
        return spans
    }

    private fun TextView.touch(action: Int, x: Float, y: Float = 5f) =
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun tapOnLinkClicksIt() {
        val view = TextView(context).also { show(it) }
        view.touch(MotionEvent.ACTION_DOWN, 1f)
        view.touch(MotionEvent.ACTION_UP, 1f)
        assertEquals(listOf("https://a.b"), clicks)
    }

    @Test
    fun dragPastSlopCancelsPress() {
        val view = TextView(context).also { show(it) }
        view.touch(MotionEvent.ACTION_DOWN, 1f)
        // Moving one pixel more than the scaled touch slop counts as a drag.
        view.touch(MotionEvent.ACTION_MOVE, 1f, 5f + ViewConfiguration.get(context).scaledTouchSlop + 1)
        view.touch(MotionEvent.ACTION_UP, 1f)
        assertTrue(clicks.isEmpty())
    }

    @Test
    fun longPressSuppressesTheClick() {
        val view = TextView(context).also { show(it) }
        view.touch(MotionEvent.ACTION_DOWN, 1f)
        // Idling past the long-press timeout lets the long press fire while the finger is still
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10L))
        assertTrue(link.suppressClick)
        view.touch(MotionEvent.ACTION_UP, 1f)
        assertTrue(clicks.isEmpty())
        // The release both drops the click and clears suppressClick for the next tap.
        assertFalse(link.suppressClick)
    }

    @Test
    fun releaseRevealsTouchingSpoilersAtOnceBeforeCoverIsDrawn() {
        val view = SpoilerTextView(context)
        val (before, touching, hit) = show(view, 0..3, 5..9, 9..15)
        view.touch(MotionEvent.ACTION_DOWN, 14f)
        view.touch(MotionEvent.ACTION_UP, 14f)
        // The touch at x 14 lands in "secret"; "and " ends where "secret" starts and is revealed
        // with it, while "lin", with a gap before "and ", stays hidden. With no cover drawn yet,
        // the reveal is immediate.
        assertEquals(listOf(false, true, true), listOf(before, touching, hit).map { it.hasBold })
        // Touching a spoiler does not click the link.
        assertTrue(clicks.isEmpty())
    }

    @Test
    fun revealAnimatesOnceCoverIsDrawn() {
        val view = SpoilerTextView(context)
        val hit = show(view, 9..15).single()
        // Drawing once into a bitmap puts the cover on screen, so the reveal animates instead of
        // being immediate.
        view.draw(Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)))
        view.touch(MotionEvent.ACTION_DOWN, 14f)
        view.touch(MotionEvent.ACTION_UP, 14f)
        assertTrue(hit.hasItalic && !hit.hasBold)
        // After 400 ms the animation has ended and the span shows as revealed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(hit.hasBold && !hit.hasItalic)
    }
}
