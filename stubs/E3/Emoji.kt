/* Stand-ins for emoji2's EmojiMetadata and its code point trie node, under their short names. */
package E3

/** The [index]th emoji of the repository's metadata list. */
class y_2(@JvmField val owner: Any?, @JvmField val index: Int) {
    fun b(): F3.b_2 {
        val list = (owner as app.core.MetricsHub).source as F3.b_2
        val buffer = list.Y as java.nio.ByteBuffer
        val vector = list.a(6) + list.x
        val start = buffer.getInt(vector) + vector
        val element = start + 4 + index * 4
        return F3.b_2(buffer.getInt(element) + element, buffer)
    }
}

/** A trie node over code points. */
class v_2(capacity: Int) {
    private val children = HashMap<Int, v_2>(capacity)
    private val entries = ArrayList<y_2>()

    fun a(emoji: y_2, start: Int, end: Int) {
        entries.add(emoji)
    }
}
