/* Stand-in for Room's RoomSQLiteQuery: a query and its bound arguments. */
package androidx.room

class RoomSQLiteQuery(@JvmField val sql: String, argCount: Int) {
    private val values = arrayOfNulls<String>(argCount)

    fun bindNull(index: Int) {
        values[index - 1] = null
    }

    fun bindString(index: Int, value: String) {
        values[index - 1] = value
    }

    fun bindLong(index: Int, value: Long) {
        values[index - 1] = value.toString()
    }

    fun args(): Array<String?> = values

    /** Releases the query. */
    fun release() {
        // Only clears the arguments; Room returns the query to a shared pool.
        values.fill(null)
    }

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery(sql, argCount)
    }
}
