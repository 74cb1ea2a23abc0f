/* Stand-in for expo-updates' UpdatesDatabase: the Room database of updates and assets, with its shared instance and its migrations. */
package expo.modules.updates.db

import androidx.room.migration.Migration

open class UpdatesDatabase : f4.t_2() {
    companion object {
        @JvmField @Volatile var m: UpdatesDatabase? = null
        @JvmField val n = Migration(4, 5)
        @JvmField val o = Migration(5, 6)
        @JvmField val p = Migration(6, 7)
        @JvmField val q = Migration(7, 8)
        @JvmField val r = Migration(8, 9)
        @JvmField val s = Migration(9, 10)
        @JvmField val t = Migration(10, 11)
        @JvmField val u = Migration(11, 12)
        @JvmField val v = Migration(12, 13)
    }
}
