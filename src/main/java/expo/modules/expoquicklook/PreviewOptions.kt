package expo.modules.expoquicklook

import expo.modules.kotlin.records.Record

/**
 * Only uri must be given; the other two fields fall back to their defaults.
 */
data class PreviewOptions(
    /**
     * (Required)
     * The path/uri to the file that will be shown.
     */
    val uri: String,

    val requestOptions: RequestOptions? = null,

    /**
     * The title of the intent shown to the user to open the file.
     *
     * Default: "Open file with"
     */
    val chooserTitle: String = "Open file with"
)
: Record
