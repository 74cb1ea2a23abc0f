/* Stand-in for kotlin-reflect's KClass with isInstance, under its short name. */
package aj

class d_2(@JvmField val jClass: Class<*>) {
    fun q(value: Any?): Boolean = jClass.isInstance(value)
}
