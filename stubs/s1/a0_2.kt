/* Stand-ins for renamed Compose runtime states: a mutable state, a state read through getValue, a float state. */
package s1

class a0_2(@JvmField var value: Any? = null)

class z_2(var value: Any?)

class f0_2(private var current: Float) {
    fun i(): Float = current
}
