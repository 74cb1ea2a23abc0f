package app.medialibrary

import expo.modules.kotlin.exception.CodedException

/**
 * A media-library failure reported to JavaScript; kind tells which check failed.
 */
class MediaLibraryException(message: String, @JvmField val kind: Int) : CodedException("ERR_MEDIA_LIBRARY", message, null)
