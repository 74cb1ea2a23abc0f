package u2

/**
 * Annotated text: its plain string.
 */
class g_2(@JvmField val text: String)

/** A text selection packed in [a]: its start in the high half, its end in the low half. */
class N_2(@JvmField val a: Long) {
    companion object {
        /** Two packed selections are the same. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** The packed selection is collapsed: start equals end. */
        @JvmStatic
        fun d(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

/** Restores a saved value: [X] turns the saved form back into the value. */
class Saver(@JvmField val X: (Any) -> Any?)

/** The savers of text values: [a] restores annotated text, [p] a selection. */
object D_2 {
    @JvmField
    val a: Saver = Saver { g_2(it as String) }

    @JvmField
    val p: Saver = Saver { saved -> (saved as List<*>).let { N_2(((it[0] as Int).toLong() shl 32) or (it[1] as Int).toLong()) } }
}
