/* Stand-ins for Compose UI's semantics receiver and its property setters, under their short names. */
package r2

class B_2 {
    @JvmField val values = LinkedHashMap<String, Any?>()
}

object y_2 {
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
