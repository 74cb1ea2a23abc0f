package host

import android.content.Context
import java.io.File

/**
 * Files in the app's private storage.
 */
object StorageFiles {
    /** The file of this name in the app's files directory. */
    @JvmStatic
    fun fileIn(context: Context, name: String): File = File(context.applicationContext.filesDir, name)
}
