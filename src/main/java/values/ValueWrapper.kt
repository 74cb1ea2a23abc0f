package values

/**
 * A value and the resolver that turns it into its result; the value must be set before resolving.
 */
class ValueWrapper(@JvmField val resolver: Resolver, @JvmField var value: Any?) {
    fun interface Resolver {
        fun resolve(wrapper: ValueWrapper, value: Any): Any?
    }
}
