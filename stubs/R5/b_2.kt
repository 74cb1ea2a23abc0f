/* Stand-in for Fresco's CloseableReference, under its short name. */
package R5

class b_2(@JvmField val value: Any?) : java.io.Closeable {
    private var closed = false

    override fun close() {
        closed = true
    }

    companion object {
        /** A new reference to the same value, or null when [ref] is null or closed. */
        @JvmStatic
        fun cloneOrNull(ref: b_2?): b_2? = if (ref == null || ref.closed) null else b_2(ref.value)
    }
}
