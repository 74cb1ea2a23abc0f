/* Stand-in for Compose text's editing state, renamed: the text, the selection packed as start<<32 | end, and a target offset. */
package editing

class EditState(@JvmField val content: Content, @JvmField val selection: Long, private val target: Int? = null) {
    class Content(@JvmField val text: String)

    fun targetOffset(): Number? = target
}
