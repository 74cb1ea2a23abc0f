package be

import java.util.concurrent.atomic.AtomicReference

/** The global attributes added to every stored log and metric. */
object s_2 {
    @JvmField
    val a = AtomicReference<Map<String, String>>(emptyMap())
}
