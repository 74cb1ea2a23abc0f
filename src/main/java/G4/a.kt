package G4

import android.content.Context
import java.io.File

/**
 * Finds the directory that the WorkManager database moves to: the app's no-backup directory.
 */
class a {
    fun a(context: Context): File = context.noBackupFilesDir

    companion object {
        @JvmField
        val a: G4.a = a()
    }
}
