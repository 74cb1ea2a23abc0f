package requests

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Describes a local media file: the downloaded copy when there is one, else the given path.
 */
class LocalFileRequest(
    private val context: Context,
    private val path: String,
    private val includeDuration: Boolean,
    private val downloadedPath: String?,
) {
    /** The file's path and size, and its duration in milliseconds when asked for. */
    fun execute(): Any? {
        val file = File(downloadedPath ?: path.removePrefix("file://"))
        val result = linkedMapOf<String, Any?>("path" to file.path, "size" to file.length())
        if (includeDuration) {
            result["duration"] = MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(file.path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            }
        }
        return result
    }
}
