/* Stand-ins for renamed Compose runtime states: a0_2 a mutable state with Java-style accessors, z_2 a state read through getValue, f0_2 a float state. */
package s1

interface a0_2 : N0_2 {
    override fun getValue(): Any?

    fun setValue(value: Any?)
}

class z_2(var value: Any?)

class f0_2(private var current: Float) {
    fun i(): Float = current
}
