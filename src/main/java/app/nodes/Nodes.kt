package app.nodes

/** A node of a modifier chain, with the composition-local values provided to it. */
open class ModifierNode {
    @JvmField val locals = HashMap<Any?, Any?>()
}

object ConfigStore {
    /** The value of [local] provided to [node], null when none is. */
    @JvmStatic
    fun read(node: ModifierNode, local: Any?): Any? = node.locals[local]
}

/** Records drawing commands for later replay. */
fun interface DrawRecorder {
    fun record()
}
