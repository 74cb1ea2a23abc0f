// Stands in for react-native-enriched-markdown's renderer interface and its optional math renderer.
package com.swmansion.enriched.markdown.renderer

import android.content.Context
import android.text.SpannableStringBuilder
import app.tasks.MarkdownRenderers
import app.tasks.RenderConfig
import com.swmansion.enriched.markdown.parser.MarkdownASTNode

fun interface NodeRenderer {
    fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers)
}

/** Writes the LaTeX source as monospace text. */
class MathInlineRenderer(@Suppress("UNUSED_PARAMETER") config: RenderConfig, @Suppress("UNUSED_PARAMETER") context: Context) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        val start = builder.length
        builder.append(node.content)
        builder.setSpan(android.text.style.TypefaceSpan("monospace"), start, builder.length, 0)
    }
}
