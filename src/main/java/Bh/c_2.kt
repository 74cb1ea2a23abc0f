package Bh

import Ai.g_2

/**
 * The shared introspection data of the media library's records.
 */
object c_2 {
    @JvmField
    val a = g_2()
}
