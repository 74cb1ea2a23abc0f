/*
 * Mutable record describing one media asset, identified by its Uri, whose introspection data is
 * read from a shared source instead of from its own fields.
 */
package expo.modules.medialibrary.next.records

import Ai.IntrospectionData
import Ai.Introspectable
import expo.modules.kotlin.records.Record
import android.net.Uri
import expo.modules.medialibrary.next.objects.wrappers.MediaType

/**
 * Only id, mediaType and isFavorite are non-null; every field is a var and can be reassigned after
 * construction.
 */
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
) : Record, Introspectable {

  /**
   * This getter reads Bh.MediaLibraryIntrospection.data on every access; this class stores no copy.
   */
  override val introspectionData: IntrospectionData
    get() = Bh.MediaLibraryIntrospection.data
}
