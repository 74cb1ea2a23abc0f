/* Stand-in for a renamed Compose lambda that holds three captured values and its kind. */
package E0

class a(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)
