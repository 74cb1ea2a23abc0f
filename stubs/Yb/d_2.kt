/* Stand-in for the rich-text library's default span ranges provider, under its short name. */
package Yb

class d_2(private val defaults: List<Any?>) {
    fun c(): List<Any?> = defaults
}
