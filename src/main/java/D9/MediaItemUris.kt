/*
 * Builds the content URI of one media item: its MediaStore media type picks the collection, and
 * the id is appended to it.
 */
package D9

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

object MediaItemUris {
    /** The content URI of a media item by id and MediaStore media type. */
    @JvmStatic
    fun contentUri(id: Long, mediaType: Int): Uri {
        // Any type other than image, video or audio falls back to the external Files collection.
        val base = when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        return ContentUris.withAppendedId(base, id)
    }
}
