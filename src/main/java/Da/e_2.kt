package Da

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Sets a video source of one type on the framework's media readers. */
interface e_2 {
    @Throws(java.io.IOException::class)
    fun d(extractor: MediaExtractor, source: Any?)
    fun k(retriever: MediaMetadataRetriever, source: Any?)
}
