/* Stand-in for androidx.room.migration.Migration: the schema step from one version to the next. */
package androidx.room.migration

open class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    open fun migrate(db: p4.SupportSQLiteDatabase) {}
}
