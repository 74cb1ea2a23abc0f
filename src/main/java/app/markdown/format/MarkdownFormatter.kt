package app.markdown.format

/** The block formatters by block type. */
class MarkdownFormatter(@JvmField val handlers: Map<Any?, Any?>)
