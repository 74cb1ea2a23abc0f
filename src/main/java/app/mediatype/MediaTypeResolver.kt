package app.mediatype

import android.os.Environment

/**
 * The shared-storage folder for a MIME type: audio goes to Music; images, videos and anything else to
 * DCIM when the camera folder is asked for, else to Pictures (videos to Movies).
 */
object MediaTypeResolver {
    @JvmStatic
    fun folderFor(mimeType: String?, useCameraDir: Boolean): String = when {
        mimeType?.startsWith("audio") == true -> Environment.DIRECTORY_MUSIC
        useCameraDir -> Environment.DIRECTORY_DCIM
        mimeType?.startsWith("video") == true -> Environment.DIRECTORY_MOVIES
        else -> Environment.DIRECTORY_PICTURES
    }
}
