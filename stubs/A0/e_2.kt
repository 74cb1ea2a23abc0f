/* Stand-in for a Compose UI lambda that hands a motion event to the interop filter node, under its short name. */
package A0

class e_2(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val node: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
    }
}
