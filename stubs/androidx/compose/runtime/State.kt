// Stands in for Compose's androidx.compose.runtime.State: a read-only observable value.
package androidx.compose.runtime

interface State<out T> {
    val value: T
}
