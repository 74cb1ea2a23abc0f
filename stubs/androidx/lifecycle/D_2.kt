/* Stand-in for androidx.lifecycle.Observer (minified D). */
package androidx.lifecycle

fun interface D_2 {
    fun a(value: Any?)
}
