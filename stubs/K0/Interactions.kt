/* Stand-ins for Compose foundation's MutableInteractionSource (l: b emits) and the PressInteraction Press (n_2), Release (o_2) and Cancel (m_2), under their short names. */
package K0

import kotlin.coroutines.Continuation

interface l {
    fun b(interaction: Any, cont: Continuation<Any?>): Any?
}

/** A press at the packed position [a]. */
class n_2(@JvmField val a: Long)

class o_2(@JvmField val a: n_2)

class m_2(@JvmField val a: n_2)
