/* Stand-in for Room's RoomSQLiteQuery: a query and its bound arguments. */
package H

class i_2(@JvmField val sql: String, argCount: Int) {
    private val values = arrayOfNulls<String>(argCount)

    fun m(index: Int) {
        values[index - 1] = null
    }

    fun A(index: Int, value: String) {
        values[index - 1] = value
    }

    fun j(index: Int, value: Long) {
        values[index - 1] = value.toString()
    }

    fun args(): Array<String?> = values

    /** Releases the query. */
    fun a() {
        values.fill(null)
    }

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String): i_2 = i_2(sql, argCount)
    }
}
