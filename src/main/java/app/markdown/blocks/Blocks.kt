package app.markdown.blocks

/** The kind of a markdown block. */
enum class BlockType { PARAGRAPH, HEADING, QUOTE, CODE, LIST_ITEM }

/** A block of a markdown document: its kind and text. */
class BlockRange(@JvmField val type: BlockType, @JvmField val text: String)
