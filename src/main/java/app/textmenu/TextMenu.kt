package app.textmenu

import app.nodes.ModifierNode

/** A node that carries a text context menu's data. */
class TextContextMenuNode(@JvmField val data: Any?) : ModifierNode()

/** A node whose callback is told of its content scope and a provided value. */
class TextNode(@JvmField val callback: Function2<Any?, Any?, Any?>) : ModifierNode()
