package u2

/**
 * Annotated text: its plain string.
 */
class g_2(@JvmField val text: String)

/** A text selection packed in [a]. */
class N_2(@JvmField val a: Long)

/** Restores a saved value: [X] turns the saved form back into the value. */
class Saver(@JvmField val X: (Any) -> Any?)

/** The savers of text values: [a] restores annotated text, [p] a selection. */
object D_2 {
    @JvmField
    val a: Saver = Saver { g_2(it as String) }

    @JvmField
    val p: Saver = Saver { saved -> (saved as List<*>).let { N_2(((it[0] as Int).toLong() shl 32) or (it[1] as Int).toLong()) } }
}
