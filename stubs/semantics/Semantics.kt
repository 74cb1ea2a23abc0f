/* Stand-ins for Compose's semantics keys and receiver, renamed. */
package semantics

import reflect.PropertyRef

class SemanticsKey<T>(val name: String)

object SemanticsKeys {
    @JvmField
    val BOOLEAN_KEY = SemanticsKey<Boolean>("Boolean")
}

object PropertyDelegates {
    @JvmField
    val ALL = arrayOf<PropertyRef>(object : PropertyRef {})
}

interface SemanticsScope {
    fun <T> set(key: SemanticsKey<T>, value: T)
}
