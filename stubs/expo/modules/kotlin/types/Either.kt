/* Stand-in for Expo modules core's Either: an argument that JavaScript may pass as one of two types. */
package expo.modules.kotlin.types

import kotlin.reflect.KClass

open class Either<FirstType : Any, SecondType : Any>(val value: Any) {
    fun `is`(type: KClass<*>): Boolean = type.javaObjectType.isInstance(value)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T = type.javaObjectType.cast(value) as T
}
