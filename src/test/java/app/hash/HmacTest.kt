package app.hash

import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.preeternal.filehash.FileHashPackage
import com.preeternal.filehash.FileHashModule
import java.io.File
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
class HmacTest {
    private class Result : Promise {
        val done = CompletableFuture<String>()
        override fun resolve(value: Any?) { done.complete(value as String) }
        override fun reject(code: String?, message: String?) { done.complete(code!!) }
        override fun reject(code: String?, message: String?, throwable: Throwable?) { done.complete(code!!) }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val context = (activity.reactHost as ReactHostImpl).currentReactContext as ReactApplicationContext
    private val module = FileHashPackage().createNativeModules(context).single() as FileHashModule
    private val file = File(activity.filesDir, "mac.bin").apply { writeBytes(ByteArray(100_000) { (it % 13).toByte() }) }

    private fun hmac(path: String, algorithm: String, vararg options: Any?): String {
        val result = Result()
        module.fileHash(path, algorithm, JavaOnlyMap.of("mode", "hmac", *options), result)
        return result.done.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun fileHmacMatchesJca() {
        val mac = Mac.getInstance("HmacSHA384").apply { init(SecretKeySpec("k".toByteArray(), "HmacSHA384")) }
        val hex = mac.doFinal(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(hex, hmac("file://" + file.path, "sha-384", "key", "k"))
    }

    @Test
    fun failuresMapToPromiseCodes() {
        assertEquals("E_INVALID_ARGUMENT", hmac(file.path, "SHA-256"))
        assertEquals("E_INVALID_ARGUMENT", hmac(file.path, "CRC99", "key", "k"))
        assertEquals("E_UNSUPPORTED_ALGORITHM", hmac(file.path, "XXH3-64", "key", "k"))
        assertEquals("E_FILE_NOT_FOUND", hmac(file.path + ".none", "MD5", "key", "k"))
    }
}
