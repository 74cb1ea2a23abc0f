package Fi

import java.util.Collections

/**
 * A map filled by put; c() ends the filling and gives it read-only.
 */
class f_2 : LinkedHashMap<Any?, Any?>() {
    fun c(): Map<Any?, Any?> = Collections.unmodifiableMap(this)
}

/**
 * A set filled by add.
 */
class i_2 : LinkedHashSet<Any?>()
