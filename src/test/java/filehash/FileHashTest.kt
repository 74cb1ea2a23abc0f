/*
 * Calls the FileHash module's fileHash method through the React host and compares its hex output
 * with digests computed here by the JDK. Each call passes a uri, an algorithm name and an options
 * map built from alternating key and value arguments, then waits up to ten seconds on the promise;
 * a rejection completes with its error code, so one helper covers both outcomes. The data is a
 * 200,000-byte file in the files directory, which a test content provider also serves for content:
 * URIs.
 */
package filehash

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.hash.HashJob
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactHostImpl
import com.cyroria.cherrystudio_app.MainActivity
import java.io.Closeable
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileHashTest {
    /**
     * Read-only provider whose openFile maps the URI's last path segment to a file in filesDir;
     * all other operations return null or 0.
     */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Completes with the resolved string or with the rejection code, so the caller reads a
     * rejection as its code.
     */
    private class Result : Promise {
        val done = CompletableFuture<String>()
        override fun resolve(value: Any?) { done.complete(value as String) }
        override fun reject(code: String?, message: String?) { done.complete(code!!) }
        override fun reject(code: String?, message: String?, throwable: Throwable?) { done.complete(code!!) }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.reactHost as ReactHostImpl
    /**
     * Bytes cycle through 0 to 250 (index mod 251), so the content is not uniform.
     */
    private val file = File(activity.filesDir, "data.bin").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }

    private fun hash(uri: String, algorithm: String, vararg options: Any?): String {
        val result = Result()
        // Varargs pair up as key, value: ("key", "secret", "engine", "kotlin") becomes
        // {key=secret, engine=kotlin}.
        host.callNativeModule("FileHash", "fileHash", listOf(uri, algorithm, options.toList().chunked(2).associate { (k, v) -> k to v }), result)
        return result.done.get(10, TimeUnit.SECONDS)
    }

    /**
     * Java's formatter prints a negative Byte unsigned, so -1 becomes ff.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun hashesPathAndFileUriNatively() {
        val sha = hex(MessageDigest.getInstance("SHA-256").digest(file.readBytes()))
        assertEquals(sha, hash(file.path, "SHA-256"))
        // A plain path and a file: URI for the same file give the same digest.
        assertEquals(sha, hash(Uri.fromFile(file).toString(), "SHA-256"))
    }

    @Test
    fun hashesContentUriThroughDescriptor() {
        // Registers the provider under authority test.files, so the content: URI below opens
        // data.bin.
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        assertEquals(hex(MessageDigest.getInstance("MD5").digest(file.readBytes())), hash("content://test.files/data.bin", "MD5"))
    }

    @Test
    fun streamEngineComputesHmac() {
        val mac = Mac.getInstance("HmacSHA512").apply { init(SecretKeySpec("secret".toByteArray(), "HmacSHA512")) }
        val expected = hex(mac.doFinal(file.readBytes()))
        // HMAC can be chosen by algorithm name or by a SHA name with mode hmac; both match the
        // JDK's HmacSHA512 keyed with secret.
        assertEquals(expected, hash(file.path, "HMAC-SHA-512", "key", "secret", "engine", "kotlin"))
        assertEquals(expected, hash(file.path, "SHA-512", "key", "secret", "mode", "hmac"))
    }

    @Test
    fun seededXxh3DiffersFromUnseeded() {
        // A seed changes the XXH3-64 result, and the kotlin engine gives the same seeded value as
        // the default engine.
        assertTrue(hash(file.path, "XXH3-64", "seed", 7.0) != hash(file.path, "XXH3-64"))
        assertEquals(hash(file.path, "XXH3-64", "seed", 7.0), hash(file.path, "XXH3-64", "seed", 7.0, "engine", "kotlin"))
    }

    @Test
    fun badOptionsAndMissingFilesAreRejected() {
        // Rejected as invalid: HMAC without a key, a seed for SHA-256, and an unknown algorithm
        // name.
        assertEquals("E_INVALID_ARGUMENT", hash(file.path, "HMAC-SHA-256"))
        assertEquals("E_INVALID_ARGUMENT", hash(file.path, "SHA-256", "seed", 1.0))
        assertEquals("E_INVALID_ARGUMENT", hash(file.path, "CRC99"))
        // A missing file is E_FILE_NOT_FOUND with either engine.
        assertEquals("E_FILE_NOT_FOUND", hash(file.path + ".none", "SHA-1"))
        assertEquals("E_FILE_NOT_FOUND", hash(file.path + ".none", "SHA-1", "engine", "kotlin"))
    }

    @Test
    fun cancelledJobClosesResourceAndThrows() {
        val job = HashJob("j1")
        // With cancelled set before the run, runWith closes the resource and throws instead of
        // returning the block's value.
        job.cancelled.set(true)
        var closed = false
        val e = runCatching { job.runWith(Closeable { closed = true }) { "digest" } }.exceptionOrNull()
        assertTrue(closed)
        assertEquals("Hash computation cancelled", e!!.message)
    }
}
