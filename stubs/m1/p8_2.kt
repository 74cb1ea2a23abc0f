/* Stand-in for a renamed Compose gesture callback holder. */
package m1

class p8_2(@JvmField val callback: (() -> Unit)? = null)
