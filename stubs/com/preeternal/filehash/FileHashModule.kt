// Stands in for react-native-file-hash's module com.preeternal.filehash.FileHashModule: the JavaScript calls fileHash and cancelHash, run on the IO dispatcher through the library's hashing bodies.
package com.preeternal.filehash

import app.hash.HashJob
import app.hash.HashRequestOptions
import app.hash.HashSupplier
import app.hash.HmacComputer
import app.camera.CoroutineTaskRunner
import streams.FileSource
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import filehash.FileHashSuspendLambda
import hashing.HashEngine
import hashing.UriHasher
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHashModule(private val reactContext: ReactApplicationContext) : NativeModule {
    private val engine by lazy(HashSupplier(reactContext, 0) as () -> Any?)
    private val uriHasher by lazy(HashSupplier(reactContext, 1) as () -> Any?)
    private val jobs = ConcurrentHashMap<String, HashJob>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getName(): String = "FileHash"

    /** Options: key (UTF-8 text), seed (number), mmap, jobId, engine "kotlin" for the stream path, mode "hmac". */
    fun fileHash(uri: String, algorithm: String, options: ReadableMap?, promise: Promise) {
        val job = options?.takeIf { it.hasKey("jobId") }?.getString("jobId")?.let { HashJob(it).also { job -> jobs[it] = job } }
        if (options != null && options.hasKey("mode") && options.getString("mode") == "hmac") {
            scope.launch { CoroutineTaskRunner().computeHash(job, this@FileHashModule, options, algorithm, engine as HmacComputer, uri, promise) }
            return
        }
        scope.launch {
            try {
                val opts = parseHashOptions(options)
                val kotlinEngine = options?.takeIf { it.hasKey("engine") }?.getString("engine") == "kotlin"
                val body = if (kotlinEngine) {
                    FileHashSuspendLambda(opts, job, algorithm, engine as HashEngine, uri, null, 3)
                } else {
                    FileHashSuspendLambda(job, algorithm, opts, uriHasher as UriHasher, uri, null, 4)
                }
                @Suppress("UNCHECKED_CAST")
                promise.resolve(withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> Any?))
            } catch (e: IllegalArgumentException) {
                promise.reject("E_INVALID_ARGUMENT", e.message, e)
            } catch (e: FileNotFoundException) {
                promise.reject("E_FILE_NOT_FOUND", "File not found or cannot open: $uri", e)
            } catch (e: CancellationException) {
                promise.reject("E_CANCELLED", "Hash computation cancelled")
            } catch (e: Exception) {
                promise.reject("E_HASH_FAILED", "Failed to compute hash for algorithm $algorithm", e)
            } finally {
                finishOperation(job)
            }
        }
    }

    /** Marks the job cancelled and closes what it is reading. */
    fun cancelHash(jobId: String) {
        val job = jobs[jobId] ?: return
        job.cancelled.set(true)
        runCatching { job.closeable?.close() }
    }

    fun parseHashOptions(map: ReadableMap?): HashRequestOptions {
        if (map == null) return HashRequestOptions(null, false, null)
        val seed = if (map.hasKey("seed") && !map.isNull("seed")) map.getDouble("seed").toLong() else null
        val key = if (map.hasKey("key") && !map.isNull("key")) map.getString("key")!!.toByteArray() else null
        val mmap = map.hasKey("mmap") && map.getBoolean("mmap")
        return HashRequestOptions(seed, mmap, key)
    }

    /** The digest name in upper case; an unknown one is an invalid argument. */
    fun validateAlgorithm(algorithm: String): String {
        val name = algorithm.uppercase()
        require(name in FileSource.DIGESTS) { "Unsupported algorithm: $algorithm" }
        return name
    }

    fun finishOperation(job: HashJob?) {
        if (job != null) jobs.remove(job.id, job)
    }

    companion object {
        @JvmStatic
        fun a(context: ReactApplicationContext): Any = UriHasher(context)

        @JvmStatic
        fun b(context: ReactApplicationContext): Any = HashEngine(context)
    }
}
