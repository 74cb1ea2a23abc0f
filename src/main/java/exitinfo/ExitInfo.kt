package exitinfo

/**
 * Why and when an earlier process of the app ended.
 */
class ExitInfo(
    @JvmField val reason: Int,
    @JvmField val status: Int,
    @JvmField val description: String?,
    @JvmField val timestamp: Long,
    @JvmField val pid: Int,
)
