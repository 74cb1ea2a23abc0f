/* Stand-in for CameraX's BackportedFixQuirk: the device quirk that the backported-fixes bitset replaces. */
package androidx.camera.core.internal.compat.quirk

class BackportedFixQuirk {
    companion object {
        @JvmField
        val a = BackportedFixQuirk()
    }
}
