package k4

/**
 * A table's schema as read from the database: columns by name, foreign keys and indices (null
 * when they could not be read).
 */
data class g_2(
    @JvmField val name: String,
    @JvmField val columns: Map<*, *>,
    @JvmField val foreignKeys: Set<*>,
    @JvmField val indices: Set<*>?,
)

/** A column: pk is its 1-based place in the primary key, or 0. */
data class d_2(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val notNull: Boolean,
    @JvmField val primaryKeyPosition: Int,
    @JvmField val defaultValue: String?,
    @JvmField val createdFrom: Int,
)

/** A foreign key: the referenced table, its actions and the column pairs. */
data class e_2(
    @JvmField val referenceTable: String,
    @JvmField val onDelete: String,
    @JvmField val onUpdate: String,
    @JvmField val columnNames: List<*>,
    @JvmField val referenceColumnNames: List<*>,
)

/** One column pair of a foreign key: its id [x], sequence, and the columns [X] to [Y]. */
data class c_2(@JvmField val x: Int, @JvmField val sequence: Int, @JvmField val X: String, @JvmField val Y: String) :
    Comparable<c_2> {
    override fun compareTo(other: c_2): Int {
        val byId = x.compareTo(other.x)
        return if (byId != 0) byId else sequence.compareTo(other.sequence)
    }
}

/** An index: its name, uniqueness, columns and their orders. */
data class f_2(
    @JvmField val name: String,
    @JvmField val unique: Boolean,
    @JvmField val columns: List<String>,
    @JvmField val orders: List<String>,
)
