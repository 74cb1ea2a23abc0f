package f4

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Executor

/**
 * A Room database builder: f is the query executor, i allows main-thread queries, p and q_3 the
 * destructive-migration switches. [b] opens the database file and makes the database object.
 */
class q_2(private val context: Context, private val klass: Class<out RoomDatabase>, private val name: String) {
    @JvmField var f: Executor? = null
    @JvmField var i = false
    @JvmField var p = true
    @JvmField var q_3 = false
    @JvmField val migrations = ArrayList<Migration>()

    fun a(vararg migrations: Migration): q_2 {
        this.migrations.addAll(migrations)
        return this
    }

    fun b(): RoomDatabase {
        val db = klass.getDeclaredConstructor().newInstance()
        db.open(context, name, q_3)
        return db
    }
}
