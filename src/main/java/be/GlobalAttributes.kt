package be

import java.util.concurrent.atomic.AtomicReference

/** The global attributes added to every stored log and metric. */
object GlobalAttributes {
    @JvmField
    val current = AtomicReference<Map<String, String>>(emptyMap())
}
