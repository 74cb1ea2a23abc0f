/*
 * Checks the spans that style rendered text runs: each span gets a fresh TextPaint, and the test
 * reads what updateDrawState left on it. Most spans take their colors from a StyleCache and their
 * size from TextDefaults, here 20. Link spans also route taps either to a handler or to a
 * LinkEvent, and the alpha span is driven by an animator update.
 */
package app.richtext

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.widget.TextView
import app.core.TextHolder
import app.tasks.StyleCache
import app.tasks.TextDefaults
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import events.LinkEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import style.ColorScheme
import style.FontStyle
import style.StyleConfig
import styles.ColorRule
import ui.text.AlphaSpanUpdater
import views.LinkView

@RunWith(RobolectricTestRunner::class)
class RichTextSpansTest {
    private val defaults = TextDefaults(20f, "", "normal", Color.BLACK)

    /**
     * Apart from the optional color and typeface this is a plain TextPaint, so each check sees
     * only what the span changed.
     */
    private fun paint(color: Int = Color.BLACK, typeface: Typeface? = null) =
        TextPaint().apply { this.color = color; this.typeface = typeface }

    @Test
    fun renderedRunsTakeBoldEmphasisCodeAndHighlightStyles() {
        val cache = StyleCache().apply {
            emphasisColor = Color.RED; codeColor = Color.GREEN
            highlightColor = Color.YELLOW; defaultHighlightColor = Color.WHITE; highlightBackground = Color.TRANSPARENT
        }
        val bold = paint(typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)).also { FontSpan(cache, defaults).updateDrawState(it) }
        // The paint starts italic, and the span adds bold without dropping the italic, giving
        // BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, bold.typeface.style)
        assertEquals(20f, bold.textSize)

        val emphasis = paint().also { FontFamilySpan(cache, defaults).updateDrawState(it) }
        // A paint that is still black takes the emphasis color.
        assertEquals(Color.RED, emphasis.color)
        assertEquals(Typeface.ITALIC, emphasis.typeface.style)
        // A color set by another span stays.
        assertEquals(Color.BLUE, paint(Color.BLUE).also { FontFamilySpan(cache, defaults).updateDrawState(it) }.color)

        val code = paint().also { TextStyleSpan(cache, defaults).updateDrawState(it) }
        assertEquals(Color.GREEN, code.color)
        assertEquals(20f, code.textSize)
        // This is an identity check: the span's typeface must be the very instance stored under
        // monospace|0 in the shared cache.
        assertTrue(StyleCache.typefaceCache["monospace|0"] === code.typeface)

        val highlight = paint().apply { bgColor = Color.CYAN }.also { ThemeColorSpan(cache, defaults).updateDrawState(it) }
        assertEquals(Color.YELLOW, highlight.color)
        // With a transparent highlight background, the span sets the highlight color and leaves
        // the paint's existing background in place.
        assertEquals(Color.CYAN, highlight.bgColor)

        val config = StyleConfig(ColorScheme(0, 0), arrayOf(FontStyle(30f, Color.DKGRAY), FontStyle(24f, Color.GRAY))) {
            arrayOf(null, Typeface.SERIF)
        }
        // Level 1 picks the second FontStyle and the second typeface, giving size 24 and GRAY,
        // while the paint's bold style is kept.
        val heading = paint(typeface = Typeface.DEFAULT_BOLD).also { StyledTextSpan(1, config).updateDrawState(it) }
        assertEquals(24f, heading.textSize)
        assertEquals(Color.GRAY, heading.color)
        assertEquals(Typeface.BOLD, heading.typeface.style)
    }

    @Test
    fun highlightWithDefaultColorKeepsTextColor() {
        val cache = StyleCache().apply { highlightColor = Color.WHITE; defaultHighlightColor = Color.WHITE }
        // When the highlight color equals the default one, the span's color falls back to the
        // defaults' BLACK.
        assertEquals(Color.BLACK, ThemeColorSpan(cache, defaults).color)
    }

    @Test
    fun linkStyledByFirstMatchingRuleAndTapSentToJs() {
        val cache = StyleCache().apply {
            linkColor = Color.BLUE; linkUnderline = true
            // Rules are tried in list order. The example.com URL matches both patterns and gets
            // the first rule: green, no underline, yellow background. A URL that matches neither
            // gets linkColor with an underline.
            linkRules.add(kotlin.Pair(Regex("example\\.com"), ColorRule(Color.GREEN, false, Color.YELLOW)))
            linkRules.add(kotlin.Pair(Regex("example"), ColorRule(Color.RED, true, 0)))
        }
        val context = RuntimeEnvironment.getApplication()
        val ruled = paint().also { LinkSpan("https://example.com", null, null, cache, defaults, context).updateDrawState(it) }
        assertEquals(Color.GREEN, ruled.color)
        assertFalse(ruled.isUnderlineText)
        assertEquals(Color.YELLOW, ruled.bgColor)
        val plain = paint().also { LinkSpan("https://other.org", null, null, cache, defaults, context).updateDrawState(it) }
        assertEquals(Color.BLUE, plain.color)
        assertTrue(plain.isUnderlineText)

        val reactContext = ReactContext(context)
        val sent = mutableListOf<Event<*>>()
        // Every event the listener receives is appended to sent, so its size counts the dispatched
        // events.
        UIManagerHelper.f(reactContext).addListener { sent.add(it) }
        val view = LinkView(reactContext).apply { id = 42 }
        val span = LinkSpan("https://example.com", null, null, cache, defaults, reactContext)
        span.suppressClick = true
        // With suppressClick set, the first click dispatches nothing; the second sends a LinkEvent
        // carrying the URL and the view's id 42.
        span.onClick(view)
        assertTrue(sent.isEmpty())
        span.onClick(view)
        val event = sent.single() as LinkEvent
        assertEquals("https://example.com" to 42, event.url to event.viewTag)

        // A click handler takes the tap instead of the event.
        val handled = mutableListOf<String>()
        // Given a handler, the click calls it with the URL and dispatches no event, so sent keeps
        // its single entry.
        LinkSpan("u", { handled.add(it) }, null, cache, defaults, reactContext).onClick(view)
        assertEquals(listOf("u"), handled)
        assertEquals(1, sent.size)
    }

    @Test
    fun fadeInUpdatesAlphaAndSpanRange() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setText("streamed text", TextView.BufferType.SPANNABLE)
        val span = AlphaSpan()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setCurrentFraction(0.5f)
        // At fraction 0.5 the alpha becomes 0.5, and the span is set from 9 to the end of the
        // text, 13.
        AlphaSpanUpdater(span, TextHolder(view), 100, 9).onAnimationUpdate(animator)
        val text = view.text as SpannableString
        assertEquals(0.5f, span.alpha)
        assertEquals(9 to 13, text.getSpanStart(span) to text.getSpanEnd(span))
        val tp = paint(0xFF00FF00.toInt()).apply { underlineColor = 0x80FFFFFF.toInt() }
        span.updateDrawState(tp)
        // Each alpha byte is scaled by 0.5 and truncated: 0xFF gives 127.5, stored as 0x7F, and
        // 0x80 gives 0x40. The RGB bytes stay as they were.
        assertEquals(0x7F00FF00, tp.color)
        assertEquals(0x40FFFFFF, tp.underlineColor)
        // Text cut back to the start leaves no span to set.
        val other = AlphaSpan()
        AlphaSpanUpdater(other, TextHolder(view), 100, 13).onAnimationUpdate(animator)
        assertEquals(-1, text.getSpanStart(other))
    }

    @Test
    fun alphaFactorBounds() {
        // The factor is held to 0..1. So 1.5 leaves the color unchanged instead of raising alpha
        // 0x12 to 27, and -1 clears the alpha byte.
        assertEquals(0x12345678, AlphaSpan.applyAlpha(1.5f, 0x12345678))
        assertEquals(0x00345678, AlphaSpan.applyAlpha(-1f, 0x12345678))
    }

    @Test
    fun mathRequestEqualityFollowsFloatCompare() {
        // Float fields compare as Float.compare does, so NaN equals NaN while 0f and -0f differ.
        assertEquals(MathMeasureRequest(Float.NaN, "x", MathMode.INLINE), MathMeasureRequest(Float.NaN, "x", MathMode.INLINE))
        assertNotEquals(MathMeasureRequest(0f, "x", MathMode.INLINE), MathMeasureRequest(-0f, "x", MathMode.INLINE))
        assertNotEquals(MathMeasureRequest(1f, "x", MathMode.INLINE), MathMeasureRequest(1f, "x", MathMode.DISPLAY))
    }
}
