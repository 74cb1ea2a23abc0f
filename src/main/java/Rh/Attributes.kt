package Rh

/** An attribute value: "true"/"false" become flags, anything else stays text. */
object l {
    @JvmStatic
    fun a(value: String): g_2 = g_2(value.toBooleanStrictOrNull() ?: value)
}

class g_2(private val value: Any) {
    fun get(): Any = value

    /** Writes a set flag: the key alone. */
    fun p(): FlagWriter = FlagWriter

    fun A(builder: StringBuilder) {
        builder.append(value)
    }
}

object FlagWriter {
    fun a(builder: StringBuilder) {
    }
}
