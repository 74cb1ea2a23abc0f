package F9

object W5_2 {
    /** Checks an attribute key: not blank. */
    @JvmStatic
    fun a(key: String) {
        require(key.isNotBlank()) { "Attribute key must not be blank" }
    }
}
