// Stands in for react-native-enriched-markdown's parsed Markdown node: its type, text, attributes and children.
package com.swmansion.enriched.markdown.parser

class MarkdownASTNode(
    @JvmField val type: NodeType,
    @JvmField val content: String = "",
    @JvmField val attributes: Map<String, String> = emptyMap(),
    @JvmField val children: List<MarkdownASTNode> = emptyList(),
) {
    enum class NodeType {
        Document, Paragraph, Heading, Blockquote, CodeBlock, UnorderedList, OrderedList, ListItem, Text, Link, Strong,
        Emphasis, Strikethrough, Underline, Superscript, Subscript, Highlight, Code, Image, LineBreak, SoftBreak,
        ThematicBreak, Spoiler, LatexMathInline, LatexMathDisplay,
    }
}
