package expo.modules.medialibrary.next.records

import Ai.g_2
import Ai.h_2
import expo.modules.kotlin.records.Record
import android.net.Uri
import expo.modules.medialibrary.next.objects.wrappers.MediaType

internal data class AssetMetadata(
  var id: Uri,
  var creationTime: Long?,
  var duration: Long?,
  var filename: String?,
  var height: Int?,
  var width: Int?,
  var mediaType: MediaType,
  var modificationTime: Long?,
  var isFavorite: Boolean
) : Record, h_2 {

  /**
   * This getter reads Bh.c_2.a on every access; this class stores no copy.
   */
  override val introspectionData: g_2
    get() = Bh.c_2.a
}
