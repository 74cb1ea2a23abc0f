/* Stand-in for a renamed Compose text input helper. */
package m1

object H5_2 {
    /** Whether the session is disposed. */
    @JvmStatic
    fun i(session: J5_2): Boolean = session.i
}
