// Stands in for react-native-enriched-markdown's renderer factory, config and node renderers (R8-renamed into app.tasks): each writes its node into a SpannableStringBuilder with the app's markdown spans.
package app.tasks

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.QuoteSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import app.richtext.ExtraLineHeightSpan
import app.richtext.FontFamilySpan
import app.richtext.FontSpan
import app.richtext.InlineBackgroundSpan
import app.richtext.LinkSpan
import app.richtext.StrikethroughSpan2
import app.richtext.StyleCacheSpan
import app.richtext.StyledTextSpan
import app.richtext.TextStyleSpan
import app.richtext.ThemeColorSpan
import com.swmansion.enriched.markdown.parser.MarkdownASTNode
import com.swmansion.enriched.markdown.renderer.NodeRenderer
import markdown.spans.HeadingRenderer
import markup.BlockRange
import markup.Style
import style.ColorScheme
import style.FontStyle
import style.StyleConfig

/** The styles the spans are built with: the base text, bold/emphasis/code/highlight/link settings, heading levels and code boxes. */
class RenderConfig(
    @JvmField val defaults: TextDefaults = TextDefaults(16f, "", "normal", Color.BLACK),
    @JvmField val styleCache: StyleCache = StyleCache().apply {
        codeColor = defaults.color
        highlightBackground = 0x66FFEB3B
        linkColor = 0xFF1E88E5.toInt()
        linkUnderline = true
    },
    /** Per heading level 0 to 6: the size and color StyledTextSpan sets before HeadingSpan scales it. */
    @JvmField val styleConfig: StyleConfig = StyleConfig(ColorScheme(0x1F808080, 0x40808080),
        Array(7) { FontStyle(defaults.fontSize, defaults.color) }) { arrayOfNulls<Typeface>(7) },
    @JvmField val style: Style = Style(),
    /** Extra pixels after each paragraph. */
    @JvmField val paragraphSpacing: Float = 16f,
)

/** Renders a node tree with the renderer table that TaskDispatcher kind 0 builds. */
class MarkdownRenderers(
    @JvmField val config: RenderConfig,
    @JvmField val context: Context,
    @JvmField val textRenderer: NodeRenderer = NodeRenderer { node, builder, _ -> builder.append(node.content) },
    @JvmField val lineBreakRenderer: NodeRenderer = NodeRenderer { _, builder, _ -> builder.append('\n') },
    @JvmField val softBreakRenderer: NodeRenderer = NodeRenderer { _, builder, _ -> builder.append(' ') },
) {
    @Suppress("UNCHECKED_CAST")
    val renderers: Map<MarkdownASTNode.NodeType, NodeRenderer> by lazy { TaskDispatcher(0, this).invoke() as Map<MarkdownASTNode.NodeType, NodeRenderer> }

    /** How many lists the node being rendered is inside. */
    var listDepth = 0

    fun render(node: MarkdownASTNode): SpannableStringBuilder = SpannableStringBuilder().also { renderNode(node, it) }

    fun renderNode(node: MarkdownASTNode, builder: SpannableStringBuilder) {
        renderers[node.type]?.render(node, builder, this)
    }

    fun renderChildren(node: MarkdownASTNode, builder: SpannableStringBuilder) {
        for (child in node.children) renderNode(child, builder)
    }
}

private fun SpannableStringBuilder.spanFrom(start: Int, span: Any?) {
    if (span != null && length > start) setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.endLine() {
    if (isNotEmpty() && last() != '\n') append('\n')
}

/** Inline styles by kind: 0 document, 1 emphasis, 2 highlight, 3 image, 5 link, 7 spoiler, 8 strikethrough, 9 strong, 11 underline. */
class ConstRenderer(private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        val start = builder.length
        if (kind == 3) builder.append('\uFFFC') else factory.renderChildren(node, builder)
        val config = factory.config
        builder.spanFrom(start, when (kind) {
            1 -> FontFamilySpan(config.styleCache, config.defaults)
            2 -> ThemeColorSpan(config.styleCache, config.defaults)
            5 -> LinkSpan(node.attributes["url"], null, null, config.styleCache, config.defaults, factory.context)
            7 -> StyleCacheSpan(config.styleCache, config.defaults)
            8 -> StrikethroughSpan2()
            9 -> FontSpan(config.styleCache, config.defaults)
            11 -> UnderlineSpan()
            else -> null
        })
    }
}

/** Kind 1 superscript, 0 subscript. */
class ScriptRenderer(private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        val start = builder.length
        factory.renderChildren(node, builder)
        builder.spanFrom(start, if (kind == 1) SuperscriptSpan() else SubscriptSpan())
    }
}

/** Blocks by kind: 0 quote, 1 code block, 2 inline code, 3 heading, 4 list item, 5 paragraph, 6 thematic break. */
class BlockRenderer(private val config: RenderConfig, private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        if (kind == 0 || kind == 1 || kind == 3 || kind == 6) builder.endLine()
        val start = builder.length
        when (kind) {
            1, 2 -> builder.append(node.content)
            6 -> builder.append("\u2014\u2014\u2014")
            else -> factory.renderChildren(node, builder)
        }
        when (kind) {
            0 -> builder.spanFrom(start, QuoteSpan())
            1 -> builder.spanFrom(start, TextStyleSpan(config.styleCache, config.defaults))
            2 -> {
                builder.spanFrom(start, TextStyleSpan(config.styleCache, config.defaults))
                builder.spanFrom(start, InlineBackgroundSpan(config.styleConfig))
            }
            3 -> {
                val level = (node.attributes["level"]?.toIntOrNull() ?: 1).coerceIn(1, 6)
                builder.spanFrom(start, StyledTextSpan(level, config.styleConfig))
                for (span in HeadingRenderer().createSpans(BlockRange(level, 0), config.style)) builder.spanFrom(start, span)
            }
            5 -> if (factory.listDepth == 0) builder.spanFrom(start, ExtraLineHeightSpan(config.paragraphSpacing, 0))
        }
        if (kind != 2) builder.endLine()
    }
}

/** Writes each item with the list spans of its nesting level: a number (ordered) or a bullet drawn in its margin. */
class ListRenderer(private val config: RenderConfig, private val ordered: Boolean) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        builder.endLine()
        val first = node.attributes["start"]?.toIntOrNull() ?: 1
        val spans = markdown.spans.ListRenderer(1f, if (ordered) 0 else 1)
        val level = factory.listDepth++
        node.children.forEachIndexed { index, item ->
            val start = builder.length
            factory.renderNode(item, builder)
            for (span in spans.createSpans(BlockRange(level, first + index), config.style)) builder.spanFrom(start, span)
        }
        factory.listDepth--
    }
}
