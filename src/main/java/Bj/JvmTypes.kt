package Bj

/**
 * A JVM type as written in a descriptor.
 */
open class l

/** A primitive JVM type; [i] is its primitive kind, or null for void. */
class k(@JvmField val i: Qj.c_2?) : l()

/** An object JVM type by internal name. */
class g_2(@JvmField val internalName: String) : l() {
    companion object {
        @JvmStatic
        fun d(internalName: String): g_2 = g_2(internalName)
    }
}
