package app.db.support

object ChunkingHelper {
    /** Runs [load] on maps of at most 999 keys each, sharing the values of [map]. */
    @JvmStatic
    fun loadInChunks(map: y0.e_2, load: (y0.e_2) -> Unit) {
        var chunk = y0.e_2()
        for (key in map.keySet()) {
            chunk.put(key, map.get(key))
            if (chunk.X == 999) {
                load(chunk)
                chunk = y0.e_2()
            }
        }
        if (chunk.X > 0) load(chunk)
    }
}
