// Stands in for Jetpack Compose's androidx.compose.runtime.MutableState: an observable value holder.
package androidx.compose.runtime

interface MutableState<T> {
    var value: T
}
