/* Stand-ins for Compose UI's semantics receiver and its property setters, under their short names. */
package r2

class B_2 {
    @JvmField val values = LinkedHashMap<String, Any?>()

    /** Sets a semantics property. */
    fun c(key: String, value: Any?) {
        values[key] = value
    }
}

/** Semantics property keys; c is the click action. */
object o_2 {
    @JvmField val c = "OnClick"
}

/** An accessibility action: its label and what it runs. */
class a(@JvmField val label: String?, @JvmField val action: Function0<*>?)

object y_2 {
    @JvmField val a = arrayOf(aj.x_2("contentDescription"), aj.x_2("liveRegion"))

    /** Sets the content description. */
    @JvmStatic
    fun g(receiver: B_2, description: String) {
        receiver.values["contentDescription"] = listOf(description)
    }

    /** Sets the live region mode. */
    @JvmStatic
    fun j(receiver: B_2, mode: Int) {
        receiver.values["liveRegion"] = mode
    }

    /** Sets the role. */
    @JvmStatic
    fun m(receiver: B_2, role: Int) {
        receiver.values["role"] = role
    }

    /** Sets the action run on click. */
    @JvmStatic
    fun b(receiver: B_2, action: Any?) {
        receiver.values["onClick"] = action
    }
}
