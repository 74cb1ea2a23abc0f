package app.mediastore

import android.net.Uri
import android.provider.MediaStore

/**
 * The MediaStore collection of all external files, which media queries read.
 */
object MediaStoreUris {
    @JvmField
    val externalUri: Uri = MediaStore.Files.getContentUri("external")
}
