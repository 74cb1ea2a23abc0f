/* Stand-in for Compose runtime's MutableState under its short name, with Java-style accessors. */
package s1

interface a0_2 {
    fun getValue(): Any?

    fun setValue(value: Any?)
}
