// Stands in for react-native-enriched-markdown's parser (md4c, native code): parses Markdown with commonmark (strikethrough from its GFM extension, ||spoiler|| and ==highlight== as double delimiters) into the library's node tree.
package com.swmansion.enriched.markdown.parser

import com.swmansion.enriched.markdown.parser.MarkdownASTNode.NodeType
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.CustomNode
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun

object Parser {
    /** A run between two double delimiters, of the given node type. */
    private class Marked(val type: NodeType) : CustomNode()

    private class DoubleDelimiter(private val char: Char, private val type: NodeType) : DelimiterProcessor {
        override fun getOpeningCharacter() = char

        override fun getClosingCharacter() = char

        override fun getMinLength() = 2

        override fun process(opening: DelimiterRun, closing: DelimiterRun): Int {
            if (opening.length() < 2 || closing.length() < 2) return 0
            val opener = opening.opener
            val marked = Marked(type)
            var node = opener.next
            while (node != null && node !== closing.closer) {
                val next = node.next
                marked.appendChild(node)
                node = next
            }
            opener.insertAfter(marked)
            return 2
        }
    }

    private val parser = org.commonmark.parser.Parser.builder()
        .extensions(listOf(StrikethroughExtension.create()))
        .customDelimiterProcessor(DoubleDelimiter('|', NodeType.Spoiler))
        .customDelimiterProcessor(DoubleDelimiter('=', NodeType.Highlight))
        .build()

    @JvmStatic
    fun parseMarkdown(markdown: String): MarkdownASTNode = convert(parser.parse(markdown))

    private fun convert(node: Node): MarkdownASTNode {
        val children = generateSequence(node.firstChild) { it.next }.map(::convert).toList()
        fun n(type: NodeType, content: String = "", attributes: Map<String, String> = emptyMap()) = MarkdownASTNode(type, content, attributes, children)
        // No branch here produces LatexMathInline or LatexMathDisplay, so math that the library's
        // own parser returns as those node types comes out as ordinary text in this stub.
        return when (node) {
            is Document -> n(NodeType.Document)
            is Paragraph -> n(NodeType.Paragraph)
            is Heading -> n(NodeType.Heading, attributes = mapOf("level" to node.level.toString()))
            is BlockQuote -> n(NodeType.Blockquote)
            is FencedCodeBlock -> n(NodeType.CodeBlock, node.literal.removeSuffix("\n"))
            is IndentedCodeBlock -> n(NodeType.CodeBlock, node.literal.removeSuffix("\n"))
            is BulletList -> n(NodeType.UnorderedList)
            is OrderedList -> n(NodeType.OrderedList, attributes = mapOf("start" to node.startNumber.toString()))
            is ListItem -> n(NodeType.ListItem)
            is Link -> n(NodeType.Link, attributes = mapOf("url" to node.destination))
            is Image -> n(NodeType.Image, attributes = mapOf("url" to node.destination))
            is StrongEmphasis -> n(NodeType.Strong)
            is Emphasis -> n(NodeType.Emphasis)
            is Strikethrough -> n(NodeType.Strikethrough)
            is Marked -> n(node.type)
            is Code -> n(NodeType.Code, node.literal)
            is HardLineBreak -> n(NodeType.LineBreak)
            is SoftLineBreak -> n(NodeType.SoftBreak)
            is ThematicBreak -> n(NodeType.ThematicBreak)
            is Text -> n(NodeType.Text, node.literal)
            else -> n(NodeType.Text, (node as? org.commonmark.node.HtmlInline)?.literal ?: (node as? org.commonmark.node.HtmlBlock)?.literal ?: "")
        }
    }
}
