/*
 * Tests FileHashModule's fileHash over a plain path, a file URI and a content URI, comparing each
 * digest with one computed here by the JDK or by commons-codec Blake3. A test ContentProvider
 * serves app files by name, and a promise stub completes a future with either the hex digest or
 * the rejection code. Helpers pass options as alternating key/value arguments and wait up to 10
 * seconds.
 */
package app.hash

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.preeternal.filehash.FileHashPackage
import com.preeternal.filehash.FileHashModule
import java.io.File
import java.security.MessageDigest
import org.apache.commons.codec.digest.Blake3
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HashTasksTest {
    /**
     * Read-only provider that opens the file named by the URI's last path segment in filesDir;
     * every other operation does nothing.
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
     * Both resolve and reject complete the same future, so a test reads either the digest or the
     * error code from one call.
     */
    private class Result : Promise {
        val done = CompletableFuture<String>()
        override fun resolve(value: Any?) { done.complete(value as String) }
        override fun reject(code: String?, message: String?) { done.complete(code!!) }
        override fun reject(code: String?, message: String?, throwable: Throwable?) { done.complete(code!!) }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val context = (activity.reactHost as ReactHostImpl).currentReactContext as ReactApplicationContext
    private val module = FileHashPackage().createNativeModules(context).single() as FileHashModule
    /**
     * 100,000 bytes whose values cycle from 0 to 12.
     */
    private val file = File(activity.filesDir, "mac.bin").apply { writeBytes(ByteArray(100_000) { (it % 13).toByte() }) }

    private fun hash(path: String, algorithm: String, vararg options: Any?): String {
        val result = Result()
        module.fileHash(path, algorithm, JavaOnlyMap.of(*options), result)
        // Blocks the test thread until the module answers, and fails with a timeout after 10
        // seconds.
        return result.done.get(10, TimeUnit.SECONDS)
    }

    /**
     * HMAC is requested through the mode option, and any further options follow it.
     */
    private fun hmac(path: String, algorithm: String, vararg options: Any?) = hash(path, algorithm, "mode", "hmac", *options)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun fileHmacMatchesJca() {
        val mac = Mac.getInstance("HmacSHA384").apply { init(SecretKeySpec("k".toByteArray(), "HmacSHA384")) }
        assertEquals(hex(mac.doFinal(file.readBytes())), hmac("file://" + file.path, "sha-384", "key", "k"))
    }

    @Test
    fun keyedBlake3StreamAndTrackedDescriptorHash() {
        val key = "0123456789abcdef0123456789abcdef"
        // The 32-character key supplies the 32 bytes a keyed BLAKE3 needs, and 32 output bytes are
        // requested.
        val blake3 = Blake3.initKeyedHash(key.toByteArray()).update(file.readBytes()).doFinalize(32)
        assertEquals(hex(blake3), hash(file.path, "BLAKE3", "key", key, "engine", "kotlin"))
        // The provider is registered only at this point, so the content URI below resolves to the
        // same file.
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        val sha1 = hex(MessageDigest.getInstance("SHA-1").digest(file.readBytes()))
        assertEquals(sha1, hash("content://test.files/mac.bin", "SHA-1", "jobId", "j7"))
    }

    @Test
    fun failuresMapToPromiseCodes() {
        assertEquals("E_INVALID_ARGUMENT", hmac(file.path, "SHA-256"))
        assertEquals("E_INVALID_ARGUMENT", hmac(file.path, "CRC99", "key", "k"))
        // HMAC without a key and an unknown name are both invalid arguments, while an algorithm
        // name the module knows is rejected for HMAC as unsupported.
        assertEquals("E_UNSUPPORTED_ALGORITHM", hmac(file.path, "XXH3-64", "key", "k"))
        assertEquals("E_FILE_NOT_FOUND", hmac(file.path + ".none", "MD5", "key", "k"))
    }
}
