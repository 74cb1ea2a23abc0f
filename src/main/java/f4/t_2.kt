package f4

/** A Room database: the open SQLite database its builder made. */
abstract class t_2 {
    lateinit var database: p4.a
        internal set
}
