/* Stand-in for Expo modules core's Either: an argument that JavaScript may pass as one of two types. */
package expo.modules.kotlin.types

import kotlin.reflect.KClass
import kotlin.reflect.KType

open class Either<FirstType : Any, SecondType : Any>(val value: Any) {
    private var types: List<KType> = emptyList()

    constructor(value: Any, types: List<KType>) : this(value) {
        this.types = types
    }

    /** Whether the value is of the index-th type (a list: each element of its element type). */
    fun b(index: Int): Boolean {
        val type = types[index]
        val element = (type.arguments.firstOrNull()?.type?.classifier as? KClass<*>)?.javaObjectType
        return (type.classifier as KClass<*>).javaObjectType.isInstance(value) &&
            (element == null || (value as Iterable<*>).all { element.isInstance(it) })
    }

    /** The value as the index-th type. */
    fun a(index: Int): Any = if (b(index)) value else throw TypeCastException("Cannot cast '$value' to '${types[index]}'")

    fun `is`(type: KClass<*>): Boolean = type.javaObjectType.isInstance(value)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T = type.javaObjectType.cast(value) as T
}
