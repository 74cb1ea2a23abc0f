/* Stand-ins for Glide's DefaultImageHeaderParser.Reader (ByteReader) and its end-of-data error. */
package imageheader

import java.io.IOException

class EndOfDataException : IOException("Unexpectedly reached end of a file")

interface ByteReader {
    @Throws(IOException::class)
    fun readUInt8(): Short

    @Throws(IOException::class)
    fun readUInt16(): Int

    @Throws(IOException::class)
    fun read(byteCount: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun skip(total: Long): Long
}
