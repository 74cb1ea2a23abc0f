// Stands in for Compose's androidx.compose.runtime.MutableState: an observable value holder.
package androidx.compose.runtime

interface MutableState<T> : State<T> {
    override var value: T
}

/** A plain holder of [value]. */
fun <T> mutableStateOf(value: T): MutableState<T> = object : MutableState<T> {
    override var value: T = value
}
