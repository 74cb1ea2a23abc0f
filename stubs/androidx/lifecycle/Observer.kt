/* Stand-in for androidx.lifecycle.Observer. */
package androidx.lifecycle

fun interface Observer {
    fun a(value: Any?)
}
