package mediastore

import android.net.Uri
import android.provider.MediaStore

/**
 * The media store collections.
 */
object MediaCollections {
    /** The collection for files that are neither images, videos nor audio. */
    val defaultCollection: Uri
        get() = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
}
