/* Stand-in for Compose runtime's State under its short name. */
package s1

interface N0_2 {
    fun getValue(): Any?
}
