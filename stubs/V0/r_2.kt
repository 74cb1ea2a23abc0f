/* Stand-in for Compose UI's LayoutNode under its short name: its node (B0), its limit (D0) and its tracker (T0). */
package V0

class r_2 : j2.B0_2() {
    @JvmField
    var B0: j2.B0_2 = j2.B0_2()

    @JvmField
    var D0: k? = null

    @JvmField
    var T0: y0.F_2? = null
}
