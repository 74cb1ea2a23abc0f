package mediaassets

/**
 * A media asset at [uri] with its pixel size, when known.
 */
data class MediaAsset(val uri: String, val width: Int?, val height: Int?)
