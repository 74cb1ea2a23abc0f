/* Stand-in for a boxed Compose Color under its short name: a the packed color, f Unspecified. */
package P1

class t_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val f = 16L
    }
}
