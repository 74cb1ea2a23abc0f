package channels

import java.nio.channels.FileChannel

/**
 * Copies file channels.
 */
object ChannelCopier {
    /** Copies all of [source] from its start into [target] and returns the number of bytes moved. */
    @JvmStatic
    fun copy(source: FileChannel, target: FileChannel): Long {
        val size = source.size()
        var position = 0L
        while (position < size) {
            val moved = source.transferTo(position, size - position, target)
            if (moved <= 0) break
            position += moved
        }
        return position
    }
}
