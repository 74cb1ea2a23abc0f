package app.cache

/** What a cached drawing is built in: the size it draws at, and the block drawn over the content. */
class DrawCacheScope(@JvmField val cacheParams: Params) {
    /** The size, width and height packed as float bits in the high and low 32 bits. */
    class Params(val size: Long)

    @JvmField var drawBlock: Any? = null

    /** Keeps [block] as what the cache draws, and gives it as the draw result. */
    fun onDrawWithContent(block: Any?): Any? {
        drawBlock = block
        return block
    }
}
