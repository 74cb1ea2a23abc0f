package files

import android.content.Context
import android.net.Uri
import java.io.File

object FileUris {
    /** The file: uri of [file]. */
    @JvmStatic
    fun toUri(file: File, context: Context): Uri = Uri.fromFile(file)
}
