package G4

/**
 * Names of the WorkManager database files: the log tag, and the suffixes of the files SQLite
 * keeps beside the database.
 */
object n_2 {
    @JvmField
    val a: String = "WrkDbPathHelper"

    @JvmField
    val b: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
