package app.blob

/** One part of a blob. */
fun interface BlobPart {
    fun size(): Int
}
