/* Stand-ins for Compose UI's pointer input types (event, change, dispatch state, node), under their short names. */
package d2

enum class z_2 { Dispatching, NotDispatching }

/** A pointer change: [b] whether consumed, [a] consumes it. */
class v_2 {
    private var consumed = false

    fun b(): Boolean = consumed

    fun a() {
        consumed = true
    }
}

/** The motion event as the interop filter sees it. */
class MotionEventHolder {
    @JvmField var y: Boolean = false
}

class m_2(@JvmField val a: List<v_2>, @JvmField val b: MotionEventHolder?)

/** The interop filter node; [X] disallows intercepting. */
open class B_2 {
    @JvmField var X: Boolean = false
}

/** Hands the motion event to the node. */
class A_2(@JvmField val node: B_2, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
    }
}

object u_2 {
    /** Converts [event] to a motion event at [offset] and passes it to [handler]. */
    @JvmStatic
    fun i(event: m_2, offset: Long, handler: (Any?) -> Unit, cancel: Boolean) {
        handler(event.b)
    }
}
