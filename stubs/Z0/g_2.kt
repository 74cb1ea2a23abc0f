/* Stand-in for a Compose callback bundle under its short name: closed once. */
package Z0

class g_2 : java.io.Closeable {
    @JvmField
    var closed = false

    override fun close() {
        closed = true
    }
}
