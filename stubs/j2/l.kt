/* Stand-in for Compose UI's node-to-layout lookup under its short name. */
package j2

object l {
    class Layout(@JvmField val I0_3: G2.m_2)

    /** The layout node the modifier node is attached to. */
    @JvmStatic
    fun z(node: app.task.dispatch.b0_2): Layout = Layout(node.direction)
}
