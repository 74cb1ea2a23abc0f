/* Stand-in for Compose UI's node-to-layout lookup under its short name. */
package j2

object l {
    class Layout(@JvmField val layoutDirection: G2.LayoutDirection)

    /** The layout node the modifier node is attached to. */
    @JvmStatic
    fun requireLayoutNode(node: app.task.dispatch.b0_2): Layout = Layout(node.direction)
}
