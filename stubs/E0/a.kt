/* Stand-in for a Compose link style element under its short name: the span and the style merged for its state. */
package E0

class a(@JvmField val computed: Ti.s_2, @JvmField val span: u2.e_2, @JvmField val style: u2.G_2?, @Suppress("UNUSED_PARAMETER") kind: Int)
