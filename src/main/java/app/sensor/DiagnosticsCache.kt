package app.sensor

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * Identifies files by the SHA-256 of their content, keeping each result by uri until destroyed.
 * A cancel from [FileProcessor] during a read ends it with null.
 */
class DiagnosticsCache(private val context: Context) {
    private val ids = ConcurrentHashMap<String, String>()

    fun identifyFile(uri: String): String? {
        ids[uri]?.let { return it }
        val generation = FileProcessor.generation
        val parsed = Uri.parse(uri)
        val input = if (parsed.scheme == null || parsed.scheme == "file") FileInputStream(parsed.path ?: uri)
        else context.contentResolver.openInputStream(parsed) ?: return null
        val digest = MessageDigest.getInstance("SHA-256")
        input.use {
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = it.read(buffer)
                if (n < 0) break
                if (generation != FileProcessor.generation) return null
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.also { ids[uri] = it }
    }

    fun destroy() = ids.clear()
}
