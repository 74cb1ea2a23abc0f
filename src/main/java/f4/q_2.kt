package f4

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Executor

/**
 * A Room database builder: f is the query executor, i allows main-thread queries, p and q_3 the
 * destructive-migration switches. [b] opens the database file and makes the database object.
 */
class q_2(private val context: Context, private val klass: Class<out t_2>, private val name: String) {
    @JvmField var f: Executor? = null
    @JvmField var i = false
    @JvmField var p = true
    @JvmField var q_3 = false
    @JvmField val migrations = ArrayList<Migration>()

    fun a(vararg migrations: Migration): q_2 {
        this.migrations.addAll(migrations)
        return this
    }

    fun b(): t_2 {
        val db = klass.getDeclaredConstructor().newInstance()
        db.database = p4.FrameworkDatabase(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null as SQLiteDatabase.CursorFactory?))
        return db
    }
}
