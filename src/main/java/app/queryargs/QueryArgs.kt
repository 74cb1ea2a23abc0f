package app.queryargs

/**
 * A media query sent as a query-argument Bundle: selections joined with AND, their arguments,
 * (column, ascending) sort orders, and an optional limit and offset.
 */
class QueryArgs {
    @JvmField val selections = ArrayList<String>()
    @JvmField val selectionArgs = ArrayList<String>()
    @JvmField val sortOrders = ArrayList<Pair<String, Boolean>>()
    @JvmField var limit: Int? = null
    @JvmField var offset: Int? = null
}
