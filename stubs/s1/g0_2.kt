/* Stand-in for Compose runtime's MutableIntState under its short name: i reads, j writes. */
package s1

class g0_2(private var current: Int) : Z {
    fun i(): Int = current

    fun j(value: Int) {
        current = value
    }
}
