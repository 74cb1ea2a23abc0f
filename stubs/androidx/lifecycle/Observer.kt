/* Stand-in for androidx.lifecycle.Observer. */
package androidx.lifecycle

fun interface Observer {
    fun onChanged(value: Any?)
}
