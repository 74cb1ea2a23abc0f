/* Stand-in for emoji2's flatbuffer table (metadata list and items), under its short name. */
package F3

import java.nio.ByteBuffer

/** A flatbuffer table at position [x] in buffer [Y]. */
open class b_2(@JvmField var x: Int, @JvmField var Y: Any?) {
    /** The offset of field [vtableOffset], or 0 when absent. */
    fun a(vtableOffset: Int): Int {
        val buffer = Y as ByteBuffer
        val vtable = x - buffer.getInt(x)
        return if (vtableOffset < buffer.getShort(vtable).toInt()) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
