package share

import android.content.Context
import java.io.File

/**
 * The staged share entries, one directory per entry id under [entriesDir]. The object is also the
 * lock that entry writes and deletions hold; [listeners] hear of each new entry.
 */
object SharedFileCleaner {
    @JvmField
    val listeners: MutableList<() -> Unit> = ArrayList()

    @JvmStatic
    fun entriesDir(context: Context): File = File(context.filesDir, "share/entries")

    /** Deletes the entry [id] with its files; an id that is no plain directory name is ignored. */
    @JvmStatic
    fun deleteEntry(context: Context, id: String) {
        if (id.isEmpty() || id.contains('/') || id.contains('\\') || id == "." || id == "..") return
        synchronized(this) {
            File(entriesDir(context), id).deleteRecursively()
        }
    }

    /** Removes a staged entry that was never handed to the app. */
    @JvmStatic
    fun clean(context: Context, id: String) = deleteEntry(context, id)
}
