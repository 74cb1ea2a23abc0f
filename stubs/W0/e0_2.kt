/* Stand-in for a Compose link's interaction state under its short name: b holds the hover, focus and press flags. */
package W0

class e0_2(@JvmField val b: s1.g0_2)
