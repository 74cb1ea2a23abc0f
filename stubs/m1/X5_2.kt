/* Stand-in for Material 3's SelectedRangeInfo under its short name: start (a) and end (b) cells packed as column << 32 | row, and whether they are the range's ends (c, d). */
package m1

class X5_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean, @JvmField val d: Boolean)
