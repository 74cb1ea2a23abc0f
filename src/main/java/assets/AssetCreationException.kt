package assets

import expo.modules.kotlin.exception.CodedException

/**
 * A media asset could not be created.
 */
class AssetCreationException(message: String, cause: Throwable?) : CodedException("ERR_ASSET_CREATION", message, cause)
