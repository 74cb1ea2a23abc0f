/* Stand-in for Compose's TextLinkStyles under its short name: plain (a), focused (b), hovered (c) and pressed (d) styles. */
package u2

class M_2(@JvmField val a: G_2?, @JvmField val b: G_2?, @JvmField val c: G_2?, @JvmField val d: G_2?)
