/* Stand-in for androidx.sqlite's SQLiteConnection under its short name, over the connection it wraps. */
package o4

import androidx.sqlite.SQLiteConnection

class a(@JvmField val connection: SQLiteConnection)
