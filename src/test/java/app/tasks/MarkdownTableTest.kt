/*
 * Builds a small Markdown syntax tree by hand, renders it with MarkdownRenderers, and checks both
 * the table that maps node types to renderers and the spans on the resulting text. n makes a node
 * from a type, its children, its content and its attributes, and t makes a text leaf.
 */
package app.tasks

import app.richtext.FontSpan
import app.richtext.TextStyleSpan
import blocks.HeadingSpan
import blocks.OrderedListSpan
import android.text.style.TypefaceSpan
import com.swmansion.enriched.markdown.parser.MarkdownASTNode
import com.swmansion.enriched.markdown.parser.MarkdownASTNode.NodeType
import com.swmansion.enriched.markdown.renderer.MathInlineRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownTableTest {
    private fun n(type: NodeType, vararg children: MarkdownASTNode, content: String = "", attrs: Map<String, String> = emptyMap()) =
        MarkdownASTNode(type, content, attrs, children.toList())

    private fun t(text: String) = n(NodeType.Text, content = text)

    @Test
    fun tableRendersEveryNodeKindIntoStyledText() {
        val renderers = MarkdownRenderers(RenderConfig(), RuntimeEnvironment.getApplication())
        val table = renderers.renderers
        // Inline and display math share one renderer instance, and Text uses the same object that
        // is exposed as textRenderer.
        assertTrue(table[NodeType.LatexMathInline] is MathInlineRenderer)
        assertSame(table[NodeType.LatexMathInline], table[NodeType.LatexMathDisplay])
        assertSame(renderers.textRenderer, table[NodeType.Text])
        val doc = n(NodeType.Document,
            n(NodeType.Heading, t("Title"), attrs = mapOf("level" to "2")),
            n(NodeType.Paragraph, t("a "), n(NodeType.Strong, t("b")), n(NodeType.SoftBreak), n(NodeType.Code, content = "c()")),
            n(NodeType.OrderedList, n(NodeType.ListItem, n(NodeType.Paragraph, t("x"))), n(NodeType.ListItem, n(NodeType.Paragraph, t("y")))),
            n(NodeType.Paragraph, n(NodeType.LatexMathInline, content = "x^2")))
        val text = renderers.render(doc)
        // The heading, the paragraphs and both list items each end with a newline. Inside the
        // paragraph, "a " plus "b", then the soft break as one space, then "c()" gives a b c().
        assertEquals("Title\na b c()\nx\ny\nx^2\n", text.toString())
        // Returns the text under each span of the given class, in the order getSpans lists them.
        fun covered(type: Class<*>) = text.getSpans(0, text.length, type).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        // Strong text gets a FontSpan, inline code a TextStyleSpan and inline math a TypefaceSpan,
        // and each span covers exactly its own characters.
        assertEquals(listOf("b"), covered(FontSpan::class.java))
        assertEquals(listOf("c()"), covered(TextStyleSpan::class.java))
        assertEquals(listOf("x^2"), covered(TypefaceSpan::class.java))
        assertEquals(listOf(2), text.getSpans(0, text.length, HeadingSpan::class.java).map { it.level })
        // The two list items are numbered 1 and 2 in order, and the heading keeps level 2 from its
        // attribute.
        assertEquals(listOf(1, 2), text.getSpans(0, text.length, OrderedListSpan::class.java).map { it.number })
    }
}
