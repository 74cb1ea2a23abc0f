// Stands in for react-native-enriched-markdown's renderer factory, config and node renderers (R8-renamed into app.tasks): each writes its node into a SpannableStringBuilder.
package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import com.swmansion.enriched.markdown.parser.MarkdownASTNode
import com.swmansion.enriched.markdown.renderer.NodeRenderer

class RenderConfig(
    @JvmField val highlightColor: Int = 0xFFFFEB3B.toInt(),
    @JvmField val spoilerColor: Int = 0xFF808080.toInt(),
    @JvmField val headingScales: FloatArray = floatArrayOf(2f, 1.5f, 1.25f, 1.1f, 1f, 0.9f),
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
        builder.spanFrom(start, when (kind) {
            1 -> StyleSpan(Typeface.ITALIC)
            2 -> BackgroundColorSpan(factory.config.highlightColor)
            5 -> URLSpan(node.attributes["url"])
            7 -> BackgroundColorSpan(factory.config.spoilerColor)
            8 -> StrikethroughSpan()
            9 -> StyleSpan(Typeface.BOLD)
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
            1, 2 -> builder.spanFrom(start, TypefaceSpan("monospace"))
            3 -> {
                val level = (node.attributes["level"]?.toIntOrNull() ?: 1).coerceIn(1, config.headingScales.size)
                builder.spanFrom(start, RelativeSizeSpan(config.headingScales[level - 1]))
                builder.spanFrom(start, StyleSpan(Typeface.BOLD))
            }
        }
        if (kind != 2) builder.endLine()
    }
}

/** Writes each item after its number (ordered) or a bullet. */
class ListRenderer(@Suppress("UNUSED_PARAMETER") config: RenderConfig, private val ordered: Boolean) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        builder.endLine()
        node.children.forEachIndexed { index, item ->
            builder.append(if (ordered) "${index + 1}. " else "\u2022 ")
            factory.renderNode(item, builder)
        }
    }
}
