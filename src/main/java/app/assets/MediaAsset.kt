package app.assets

import android.net.Uri
import android.provider.MediaStore

/**
 * A media-library asset: its MediaStore row id and MIME type.
 */
class MediaAsset(@JvmField val id: String, @JvmField val mimeType: String?)

/**
 * MediaStore collections; fallback holds the files that are neither image, video nor audio.
 */
object MediaUris {
    @JvmField
    val fallback: Uri = MediaStore.Files.getContentUri("external")
}
