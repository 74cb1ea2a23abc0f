/*
 * Checks how InlineStyle and the heading and list renderers turn markup ranges and a Style into
 * Android spans and text prefixes. Inline tests pick a style by index and look at which span
 * classes come back and in what order. For links, the URL is matched against the style's rules,
 * and the first matching rule sets the colour and icon. Block tests check prefixes by level or
 * number and the spans built for them.
 */
package markdown.spans

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import blocks.HeadingSpan
import blocks.IndentSpan
import blocks.OrderedListSpan
import markup.BlockRange
import markup.InlineRange
import markup.Style
import markup.StyleRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownSpansTest {

    /**
     * Builds a rule from a pattern, a colour and an optional icon; the other arguments are fixed
     * for every rule.
     */
    private fun rule(regex: String, color: Int, image: Bitmap? = null) =
        StyleRule(Regex(regex), color, Color.TRANSPARENT, false, image, true)

    @Test
    fun linkTakesFirstMatchingRuleWithTintedIcon() {
        val icon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val style = Style().apply {
            linkColor = Color.BLUE; linkUnderline = true; linkBackground = Color.YELLOW
            // The rules are tried in order. example.org does not match the URL, so example.com,
            // the first match, wins with green and an icon, and .* is never reached.
            rules = listOf(rule("example\\.org", Color.RED), rule("example\\.com", Color.GREEN, icon), rule(".*", Color.BLACK))
        }
        // Index 2 is the link style.
        val spans = InlineStyle(2).createSpans(InlineRange("https://docs.example.com/a"), style)
        assertEquals(listOf(LinkColorSpan::class.java, ImageSpan::class.java), spans.map { it.javaClass })
        assertEquals(Color.GREEN, (spans[0] as LinkColorSpan).foregroundColor)
        // The rule's icon is drawn tinted through a PorterDuffColorFilter.
        assertTrue((spans[1] as ImageSpan).paint.colorFilter is PorterDuffColorFilter)
        // Without a url the rules are skipped and the style's own link values apply.
        val plain = InlineStyle(2).createSpans(InlineRange(null), style)
        // A link with no URL gets the style's colour, underline and background spans, in that
        // order.
        assertEquals(listOf(LinkColorSpan::class.java, LinkUnderlineSpan::class.java, LinkBackgroundSpan::class.java), plain.map { it.javaClass })
    }

    @Test
    fun inlineIndexPicksTypeAndSpans() {
        val style = Style().apply { italicColor = Color.RED; spoilerColor = Color.GRAY; spoilerBackground = Color.BLACK }
        // Index 0 gives a single BoldSpan.
        assertEquals(listOf(BoldSpan::class.java), InlineStyle(0).createSpans(InlineRange(null), style).map { it.javaClass })
        // For index 1, the italicColor is carried by the second span.
        assertEquals(Color.RED, (InlineStyle(1).createSpans(InlineRange(null), style)[1] as ItalicColorSpan).foregroundColor)
        assertEquals(2, InlineStyle(3).createSpans(InlineRange(null), style).size)
        // Index 4 begins with a strikethrough span.
        assertTrue(InlineStyle(4).createSpans(InlineRange(null), style)[0] is StrikethroughMarkSpan)
        // Unknown indices are bold by type but build an underline, as index 5 does.
        assertEquals(markup.InlineType.BOLD, InlineStyle(9).kind)
        assertTrue(InlineStyle(9).createSpans(InlineRange(null), style)[0] is UnderlineMarkSpan)
    }

    @Test
    fun headingAndListPrefixesAndSpans() {
        val heading = HeadingRenderer()
        // Level 2 gives two hashes.
        assertEquals("## ", heading.getPrefix(BlockRange(2, 0)))
        // Level 9 is capped at six hashes in the prefix.
        assertEquals("###### ", heading.getPrefix(BlockRange(9, 0)))
        // Level 0 is raised to a single hash.
        assertEquals("# ", heading.getPrefix(BlockRange(0, 0)))
        // The span keeps level 9 even though the prefix is capped.
        assertEquals(9, (heading.createSpans(BlockRange(9, 0), Style())[0] as HeadingSpan).level)

        val ordered = ListRenderer(2f, 0)
        val style = Style().apply { listIndentFactor = 1.5f }
        // BlockRange(1, 3) in a renderer built with second argument 0 gives the numbered prefix
        // "3." after three spaces. With second argument 1, as at 411, the prefix is a dash.
        assertEquals("   3. ", ordered.getPrefix(BlockRange(1, 3)))
        val spans = ordered.createSpans(BlockRange(1, 3), style)
        assertEquals(3, (spans[0] as OrderedListSpan).number)
        // A margin of 3 equals the renderer's 2f times listIndentFactor 1.5.
        assertEquals(3, (spans[1] as IndentSpan).getLeadingMargin(true))
        assertEquals("   - ", ListRenderer(2f, 1).getPrefix(BlockRange(1, 0)))
        // An indent that truncates to 0 adds no IndentSpan.
        assertEquals(1, ListRenderer(1f, 1).createSpans(BlockRange(0, 0), Style().apply { listIndentFactor = 0.9f }).size)
    }
}
