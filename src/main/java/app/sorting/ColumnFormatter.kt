package app.sorting

/**
 * Formats one sort order, a (column, ascending) pair, as an SQL ordering term: "date ASC".
 */
class ColumnFormatter(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(order: Any?): CharSequence {
        val (column, ascending) = order as Pair<*, *>
        return "$column " + if (ascending == true) "ASC" else "DESC"
    }
}
