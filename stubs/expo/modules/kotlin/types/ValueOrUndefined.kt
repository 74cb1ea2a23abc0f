/* Stand-in for Expo modules core's ValueOrUndefined (members as the shrunk callers name them): a record field JavaScript may leave undefined. */
package expo.modules.kotlin.types

sealed class ValueOrUndefined<out T> {
    object Undefined : ValueOrUndefined<Nothing>()

    class Value<T>(val value: T) : ValueOrUndefined<T>()

    /** Whether the field was left undefined. */
    fun a(): Boolean = this is Undefined

    /** The value, or null when undefined. */
    fun b(): T? = (this as? Value<T>)?.value
}
