package app.query

/**
 * A media query in SQL form: selections joined with AND, their arguments, (column, ascending) sort
 * orders, and an optional limit and offset.
 */
class QueryBuilder {
    @JvmField val selections = ArrayList<String>()
    @JvmField val selectionArgs = ArrayList<String>()
    @JvmField val sortOrders = ArrayList<Pair<String, Boolean>>()
    @JvmField var limit: Int? = null
    @JvmField var offset: Int? = null
}
