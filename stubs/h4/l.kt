/* Stand-in for a renamed suspend block that holds two captured values (kind 18 and the default). */
package h4

class l(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) {
    constructor(first: Any?, second: Any?, completion: Any?) : this(first, second, completion, 0)
}
