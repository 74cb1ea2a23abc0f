package app.db.support

/**
 * Builds the (id, media type) record of one media row.
 */
object RecordFactory {
    @JvmStatic
    fun create(id: Long, mediaType: Any?): Pair<Long, Any?> = Pair(id, mediaType)
}
