/* Stand-ins for Compose UI's pointer-input node (g_2: z0 is its press handler) and a pointer event (f_2), under their short names. */
package c1

open class g_2 {
    @JvmField var z0: Any? = null
}

open class f_2
