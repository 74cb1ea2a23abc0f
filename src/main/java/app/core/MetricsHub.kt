/*
 * Bundles several unrelated helpers in one class whose four untyped slots (source, store, cache,
 * state) mean something different for each constructor, and each method casts those slots to the
 * types it expects. The largest group writes app metrics and logs to a Room database, groups
 * stored rows by session, and uploads events as OTLP JSON over OkHttp, mapping each HTTP outcome
 * to an upload result that resumes a coroutine. Other members keep a fragment store, a registry of
 * React Native view managers, a ViewModel lookup, weakly referenced resources, per-dimension
 * animation vectors, an emoji metadata index, callbacks for install referrer and downloads, and a
 * JWE content-key unwrap. A method works only on an instance built by the constructor that fills
 * the slots it reads with the types it casts to; on any other instance it fails at the cast.
 */
package app.core

import B0.C0_2
import D0.d0_2
import D0.f0_2
import D9.CursorUtil
import D9.DBUtil
import app.db.support.SqlPlaceholderBuilder
import D9.Preconditions
import D9.JsonObjects
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import F9.InstallReferrerCommons
import Fh.OTScopeLogs
import Fh.OTResponse
import Fh.OTAnyValue
import Fh.StoredMetricsListener
import Fh.OTKeyValue
import Fh.StoredLogsListener
import Fh.W0_2
import Fh.OTLogsRequestBody
import Fh.OTPartialSuccess
import G9.M4_2
import G9.R2_2
import J3.Fragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.buffer
import okio.sink
import org.jose4j.lang.JoseException
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.Editable
import android.util.Log
import androidx.lifecycle.O_2
import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.X_2
import androidx.lifecycle.ViewModelStore
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord
import app.telemetry.otlp.LogEvent
import app.telemetry.otlp.OTEvent
import app.telemetry.otlp.OTRequestBody
import app.telemetry.otlp.OTResourceLogs
import app.telemetry.otlp.OTScope
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoInsertionAdapter
import androidx.work.impl.model.WorkGenerationalId
import com.facebook.animated.gif.GifImage
import com.facebook.react.ReactPackage
import com.facebook.react.ViewManagerOnDemandReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerResolver
import com.google.firebase.messaging.x_2
import d2.A_2
import expo.modules.appmetrics.logevents.Severity
import expo.modules.easclient.EASClientID
import expo.modules.appmetrics.storage.MetricsDatabase
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import java.io.IOException
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.PrivateKey
import java.security.ProviderException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * The four properties are public and mutable, so constructors and methods reassign them freely: h,
 * r and y allocate their result vectors lazily into cache, store and state, and markDispatched
 * overwrites store on every call.
 */
class MetricsHub(
  @JvmField var source: Any?,
  @JvmField var store: Any?,
  @JvmField var cache: Any?,
  @JvmField var state: Any?
) : C0_2, Bj.m_2, I6.f_2, okhttp3.Callback, ViewManagerResolver {
    /**
     * Calls b() on the store object first, then appends to the cache object's y list a value built
     * from a fresh list copy of state, so later changes to state's list don't reach the appended
     * value.
     */
    override fun b() {
        (store as Bj.d_2).b()
        ((cache as x_2).y as ArrayList<Any?>).add(Nj.a((state as ArrayList<*>).toList() as kj.b_2))
    }
    companion object {
        /**
         * Despite its name, this merges attribute maps. It parses encryptionKey as a JSON object
         * of strings, adds the current global attributes and returns the merged JSON; insertLogs
         * and insertMetrics pass every row's attributes through it.
         */
        @JvmStatic
        fun openDatabase(encryptionKey: String?): String? {
            val tenantScope: Map<String, String>? = if (encryptionKey != null) JsonObjects.toMap(encryptionKey) as Map<String, String>? else null
            // Text that is not null but does not parse as a map is returned unchanged, so
            // malformed attribute JSON is stored as given rather than merged or dropped.
            if (encryptionKey != null && tenantScope == null) return encryptionKey

            val baseScope = be.GlobalAttributes.current.get() as Map<String, String>
            // Tenant values win on shared keys because the right operand of a map plus replaces
            // them. Example: base {env: prod, os: android} with tenant {env: dev} gives {env: dev,
            // os: android}; empty base with null tenant leaves effectiveScope null and returns the
            // input, which is null there.
            val effectiveScope = if (baseScope.isNotEmpty()) {
              if (tenantScope != null && tenantScope.isNotEmpty()) {
                baseScope + tenantScope
              } else {
                baseScope
              }
            } else {
              tenantScope
            }
            return if (effectiveScope == null) encryptionKey else JsonObjects.toJson(effectiveScope)
          }

        @JvmStatic
        fun postEvents(hub: MetricsHub, continuation: CancellableContinuation<Any?>, endpoint: String, payload: String) {
          Log.d("EasObserve", "Sending events to $endpoint")

          val requestBuilder = okhttp3.Request.Builder()
          requestBuilder.url(endpoint)
          // Marks the request with the Expo-AppMetrics-Skip header before it is sent.
          requestBuilder.header("Expo-AppMetrics-Skip", "1")
          requestBuilder.method("POST", payload.toRequestBody("application/json".toMediaType()))
          val request = requestBuilder.build()
          Log.d("EasObserve", payload)

          val call = (hub.state as OkHttpClient).newCall(request)
          // Registers a handler built with this call, which runs if the coroutine waiting on the
          // continuation is cancelled while the blocking execute is in progress.
          continuation.invokeOnCancellation(Ac.CancelCallHandler(15, call))
          val response: Response
          try {
            response = call.execute()
          } catch (e: Exception) {
            Log.w("EasObserve", "Transport error talking to $endpoint: ${e.message}")
            continuation.resume(Fh.UploadRetry(null))
            return
          }
          val status = response.code
          // Reading the body as a string consumes it, so bodyText is the only copy available to
          // the classification and the log lines below.
          val bodyText: String? = response.body?.string()
          val retryAfter: String? = response.header("Retry-After")

          // Status mapping: any 2xx is success, or partial success when the decoded body reports a
          // count above zero; 413 is PayloadTooLarge; 429, 502, 503 and 504 are retryable; every
          // other status is a non-retryable failure.
          val result: Fh.UploadResult = if (status in 200..299) {
            var partialSuccess: OTPartialSuccess? = null
            if (bodyText != null && !bodyText.isBlank()) {
              // A body that fails to decode as an OTResponse is treated as plain success instead
              // of failing the upload.
              partialSuccess = runCatching {
                (Fh.ObserveJson.a.decodeFromString(OTResponse.serializer(), bodyText) as OTResponse).a as OTPartialSuccess?
              }.getOrNull()
            }
            if (partialSuccess != null && partialSuccess.a() > 0) Fh.UploadPartialSuccess(partialSuccess) else Fh.UploadSuccess.a
          } else if (status == 413) {
            Fh.PayloadTooLarge.a
          } else if (status == 429 || status == 502 || status == 503 || status == 504) {
            // Retry-After holds either delta-seconds or an HTTP date; the delay is clamped to 1..15 minutes
            var retryAfterMs: Long? = null
            val trimmed = retryAfter?.trim()
            if (!trimmed.isNullOrEmpty()) {
              // Whole seconds are tried first. Example: "120" gives 120000 ms, inside the range;
              // "5" gives 5000, raised to 60000; "3600" gives 3600000, lowered to 900000.
              val seconds = trimmed.toLongOrNull()
              if (seconds != null) {
                retryAfterMs = (1000L * seconds).coerceIn(60000L, 900000L)
              } else {
                // Fractional seconds such as "1.5" fail toLongOrNull, parse here as a double and
                // give 1500 ms, which is then raised to 60000.
                val fractionalSeconds = trimmed.toDoubleOrNull()
                if (fractionalSeconds != null) {
                  // NaN and the infinities fail this comparison, so such a header leaves
                  // retryAfterMs null instead of being converted.
                  if (Math.abs(fractionalSeconds) <= Double.MAX_VALUE) {
                    retryAfterMs = (1000L * fractionalSeconds).toLong().coerceIn(60000L, 900000L)
                  }
                } else {
                  // Anything that is not numeric is parsed as an HTTP date in GMT with US month
                  // and day names; text that matches neither form leaves retryAfterMs null,
                  // meaning retry with no requested delay.
                  val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                  format.timeZone = TimeZone.getTimeZone("GMT")
                  val date = runCatching { format.parse(trimmed) }.getOrNull()
                  if (date != null) {
                    // The delay is the date minus the current time, so a date already in the past
                    // gives a negative value that the clamp raises to 60000 ms.
                    retryAfterMs = (date.time - Date().time).coerceIn(60000L, 900000L)
                  }
                }
              }
            }
            Fh.UploadRetry(retryAfterMs)
          } else {
            // The failure text keeps at most the first 512 characters of the body. Example: status
            // 400 with an empty body gives "HTTP 400", and with a body gives "HTTP 400: " followed
            // by the body's opening characters.
            val snippet = if (bodyText != null && bodyText.length != 0) {
              if (bodyText.length <= 512) bodyText else bodyText.substring(0, 512)
            } else {
              ""
            }
            Fh.UploadFailure("HTTP $status" + (if (snippet.length != 0) ": $snippet" else ""))
          }

          when (result) {
            is Fh.UploadSuccess -> Log.d("EasObserve", "Server responded successfully with $status and data: $bodyText")
            is Fh.UploadPartialSuccess -> {
              val partialSuccess = result.a
              val rejected = partialSuccess.a()
              // The log reports the decoded partial-success count as rejected, with a fallback
              // message when the server sent no error text.
              val message = partialSuccess.c ?: "no error message"
              Log.w("EasObserve", "Server responded with $status (partial success, rejected $rejected: $message) ")
            }
            is Fh.UploadRetry -> Log.w("EasObserve", "Server responded with $status (retryable) and data: $bodyText")
            is Fh.PayloadTooLarge -> Log.w("EasObserve", "Server responded with $status (payload too large) and data: $bodyText")
            is Fh.UploadFailure -> Log.w("EasObserve", "Server responded with $status (non-retryable, ${result.a}) and data: $bodyText")
          }
          continuation.resume(result)
        }
    }
    /**
     * Runs one IN query per batch returned by splitIntoBatches and appends the rows in batch
     * order, so the returned list is not sorted or deduplicated across batches.
     */
    suspend fun collectSessions(sessionIds: Collection<String>): List<Any?> {
      val chunks = app.collections.CollectionUtils.splitIntoBatches(sessionIds.toList()) as ArrayList<List<Any?>>
      val sessions = ArrayList<Any?>()
      for (ids in chunks) {
        val dao = (store as MetricsDatabase).z()
        val builder = StringBuilder()
        builder.append("SELECT * FROM sessions WHERE id IN (")
        // One placeholder is written per id in the batch, and the same ids are bound as arguments
        // by SelectRows, so placeholder count and argument count always match.
        SqlPlaceholderBuilder.appendPlaceholders(ids.size, builder)
        val sql = builder.append(")").toString()
        sessions.addAll(DBUtil.performSuspending(dao.a, Gh.SelectRows(sql, ids, 4), true, false) as Iterable<Any?>)
      }
      return sessions
    }
    /**
     * Looks only at this store's own map; a key whose entry was nulled by removeActiveFragment
     * returns null here, the same as an unknown key.
     */
    fun findActiveFragment(who: String): Fragment? = (store as HashMap<String, J3.FragmentStateManager?>).get(who)?.mFragment
    /**
     * Depth-first search: each non-null entry is compared by its mWho, and when it doesn't match,
     * that fragment's child fragment store is searched before the next entry is tried.
     */
    fun findFragmentRecursively(who: String): Fragment? = (store as HashMap<String, J3.FragmentStateManager?>).values.firstNotNullOfOrNull { candidate ->
      if (candidate == null) {
        return@firstNotNullOfOrNull null
      }
      if (who == candidate.mFragment.mWho) {
        return@firstNotNullOfOrNull candidate.mFragment
      }
      candidate.mFragment.mChildFragmentManager.mFragmentStore.findFragmentRecursively(who)
    }
    /**
     * Tries a direct unwrap first and falls back to plain decryption with the same cipher;
     * cryptographic failures of either path surface as JoseException with a short prefix naming
     * the failure.
     */
    @Throws(JoseException::class)
    fun unwrapKey(header: zl.a, encryptedKey: ByteArray): G6.n_2 {
      val algorithm = source as zl.a
      val keyCrypt = store as Nl.a
      val privateKey = state as PrivateKey
      try {
        // Both the cipher and its optional parameters come from the keyCrypt object for this
        // instance's algorithm, so the unwrap and decrypt branches below always use the same
        // cipher configuration.
        val cipher = keyCrypt.b(algorithm.x, cache as HashMap<*, *>)
        val params = keyCrypt.a(algorithm)
        var contentKey: Key? = null
        try {
          if (params != null) {
            cipher.init(Cipher.UNWRAP_MODE, privateKey, params)
          } else {
            cipher.init(Cipher.UNWRAP_MODE, privateKey)
          }
          contentKey = cipher.unwrap(encryptedKey, Nl.a.c(header.x), Cipher.SECRET_KEY)
        } catch (e: GeneralSecurityException) {
          // unwrapping unsupported, the key is decrypted below instead
        } catch (e: IllegalStateException) {
        } catch (e: UnsupportedOperationException) {
        } catch (e: ProviderException) {
        }
        // If unwrapping threw or was unsupported, the same cipher is re-initialised to decrypt.
        // The raw bytes are then wrapped as a secret key for the header's algorithm.
        if (contentKey == null) {
          if (params != null) {
            cipher.init(Cipher.DECRYPT_MODE, privateKey, params)
          } else {
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
          }
          val unwrappedKey = cipher.doFinal(encryptedKey)
          contentKey = SecretKeySpec(unwrappedKey, header.x.B())
        }
        val result = G6.n_2()
        // The result holds the encoded key bytes when the key can export them, and otherwise the
        // key object itself.
        result.x = contentKey.encoded ?: contentKey
        return result
      } catch (e: InvalidKeyException) {
        throw JoseException(
      "key invalid: ${e.message}", e
    )
      } catch (e: IllegalBlockSizeException) {
        throw JoseException(
      "illegal blocksize: " + e.message, e
    )
      } catch (e: BadPaddingException) {
        throw JoseException(
      "bad padding: " + e.message, e
    )
      } catch (e: InvalidAlgorithmParameterException) {
        throw JoseException(
      "invalid algorithm parameters: " + e.message, e
    )
      }
    }
    /**
     * Writes a successful download's body to the file derived from the target Uri, then resolves
     * the promise with a bundle of the file Uri, status, headers and an optional MD5 of the
     * written file.
     */
    override fun onResponse(call: okhttp3.Call, response: Response) {
      val self = store as Lf.s_2
      val file = Lf.s_2.p((cache as Uri))
      // Deleting first means the sink starts from an empty file instead of writing over an older,
      // possibly longer one.
      file.delete()
      val output = file.sink().buffer()
      val body = response.body!!
      try {
        output.writeAll(body.source())
      } catch (e: Throwable) {
        response.close()
        throw e
      } finally {
        output.close()
      }
      val bundle = Bundle()
      val options = state as DownloadOptionsLegacy
      bundle.putString("uri", Uri.fromFile(file).toString())
      bundle.putInt("status", response.code)
      bundle.putBundle("headers", Lf.s_2.g(self, response.headers))
      // The MD5 is computed from the file after the output was closed, so it covers everything
      // written.
      if (options.md5) {
        bundle.putString("md5", Lf.s_2.f(self, file))
      }
      response.close()
      (source as expo.modules.kotlin.Promise).resolve(bundle)
    }
    /**
     * Returns one slot per map entry, including null slots for fragments that removeActiveFragment
     * cleared but left as keys.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
      val ret = ArrayList<Fragment?>()
      for (fragmentState in (store as HashMap<String, J3.FragmentStateManager?>).values) {
        if (fragmentState != null) {
          ret.add(fragmentState.mFragment)
          continue
        }
        ret.add(null)
      }
      return ret
    }
    /**
     * Unlike getActiveFragments, cleared entries are skipped, so the list holds only live state
     * managers.
     */
    fun getFragmentStates(): ArrayList<J3.FragmentStateManager> {
      val ret = ArrayList<J3.FragmentStateManager>()
      for (fragment in (store as HashMap<String, J3.FragmentStateManager?>).values) {
        if (fragment != null) {
          ret.add(fragment)
        }
      }
      return ret
    }
    /**
     * Adds a slash between endpoint and path only when the endpoint lacks one. Example: "base/"
     * with "p" gives "base/p", and "base" with "p" also gives "base/p".
     */
    fun getEndpointBaseUrl(): String {
      val path = store as String
      val endpoint = cache as String
      return if (endpoint.endsWith("/")) {
          endpoint + path
        } else {
          endpoint + "/" + path
        }
    }
    /**
     * Looks up one state row by id and returns its c value, or null when no row matches.
     */
    suspend fun getSessionById(id: String): Any? {
      val dao = (store as MetricsDatabase).w()
      val entry = DBUtil.performSuspending(dao.a, d0_2(id, 4), true, false) as je.StateRecord?
      return entry?.c
    }
    /**
     * Built on first call from every package that is not on-demand and cached in state; later
     * calls return that map. When two packages create managers with the same name, the later
     * package's manager wins.
     */
    @Synchronized
    fun getViewManagers(): Map<String, ViewManager<*, *>> {
      val map = state as HashMap<String, ViewManager<*, *>>?
      if (map != null) {
        return map
      }
      val hashMap = HashMap<String, ViewManager<*, *>>()
      for (reactPackage in source as ArrayList<ReactPackage>) {
        if (reactPackage is ViewManagerOnDemandReactPackage) {
          continue
        }
        for (manager in reactPackage.createViewManagers(store as ReactApplicationContext) as List<ViewManager<*, *>>) {
          hashMap.put(manager.name, manager)
        }
      }
      state = hashMap
      return hashMap
    }
    /**
     * Takes keys from the pending set in insertion order until one maps to an exclusive entry in
     * the task graph, and returns that entry's value; keys without such an entry are dropped, and
     * null is returned once the set is empty.
     */
    fun pollPendingTask(): R5.b_2? {
      var pollResult: R5.b_2? = null
      do {
        // The key is removed under this object's lock and the graph is consulted under the graph's
        // own lock, so the two locks are never held together.
        val key = synchronized(this) {
          val it = (state as LinkedHashSet<*>).iterator()
          pollResult = null
          if (it.hasNext()) {
            val next = it.next() as I5.a
            it.remove()
            next
          } else {
            null
          }
        }
        if (key == null) {
          return null
        }
        val taskGraph = store as G6.i_2
        var removedReference: G6.d_2? = null
        var released = false
        synchronized(taskGraph) {
          removedReference = taskGraph.exclusiveEntries.H(key) as G6.d_2?
          if (removedReference != null) {
            val taskLockReference = taskGraph.cachedEntries.H(key) as G6.d_2
            // An entry being released here must have no remaining clients; checkState fails
            // otherwise.
            N5.k.checkState(taskLockReference.clientCount == 0)
            pollResult = taskLockReference.valueRef
            released = true
          }
        }
        // the removed entry is closed outside the graph's lock
        if (released) {
          G6.i_2.f(removedReference)
        }
      } while (pollResult == null)
      return pollResult
    }
    /**
     * The emptiness test runs without the lock; a non-empty list is copied under the list's own
     * lock, which addFragment also takes when adding.
     */
    fun getSnapshot(): List<Fragment?> {
      val fragments = source as ArrayList<Fragment?>
      if (fragments.isEmpty()) return emptyList()
      synchronized(fragments) {
        return ArrayList(fragments)
      }
    }
    /**
     * Collects names only from on-demand packages. A package returning null names is reported
     * through R2_2.a with the message below and then skipped, so the remaining packages are still
     * read.
     */
    @Synchronized
    fun getAllViewManagerNames(): HashSet<String> {
      val collectedNames = HashSet<String>()
      val it = (source as ArrayList<ReactPackage>).iterator()
      while (it.hasNext()) {
        val reactPackage = it.next()
        if (reactPackage is ViewManagerOnDemandReactPackage) {
          (reactPackage as ViewManagerOnDemandReactPackage).getViewManagerNames(store as ReactApplicationContext)?.let {
            collectedNames.addAll(it)
          } ?: R2_2.a(
        store as ReactApplicationContext, "The ReactPackage called: `${reactPackage.javaClass.simpleName}` is returning null for getViewManagerNames()." +
        " This is violating the signature of the method. That method should be updated to return an empty collection."
      )
        }
      }
      return collectedNames
    }
    /**
     * Runs one statement built from the single id given, despite the plural name.
     */
    suspend fun getSessionsByIdsLegacy(
      novelId: String
    ): Any? = DBUtil.performSuspending(
      (store as MetricsDatabase).z().a,
      d0_2(novelId, 12),
      true,
      false
    )
    /**
     * Returns one SessionLogs per session that has matching logs, with that session's logs in
     * timestamp order; logs whose session row is missing are left out.
     */
    suspend fun groupLogsBySession(
      logIds: List<String>
    ): Serializable {
      // Duplicate ids are removed first so a log matching several copies of its id is fetched only
      // once.
      val logIdChunks = app.collections.CollectionUtils.splitIntoBatches(logIds.distinct()) as ArrayList<List<Any?>>
      val queryResults = ArrayList<Any?>()
      for (logIdChunk in logIdChunks) {
        val dao = (store as MetricsDatabase).x()
        val builder = StringBuilder()
        builder.append("SELECT * FROM logs WHERE logId IN (")
        SqlPlaceholderBuilder.appendPlaceholders(logIdChunk.size, builder)
        val sql = builder.append(") ORDER BY timestamp ASC").toString()
        queryResults.addAll(DBUtil.performSuspending(dao.a, Gh.SelectRows(sql, logIdChunk, 2), true, false) as Iterable<Any?>)
      }
      // Each batch query is ordered only within itself, so the combined rows are sorted again
      // before grouping. Example: logs A(s1, t=1), B(s2, t=2), C(s1, t=3) group as s1 to [A, C]
      // and s2 to [B]; if s2 has no session row the result is just [s1 with A, C].
      val grouping = (queryResults as List<LogRecord>)
        .sortedWith(H.TimestampComparator(19) as Comparator<LogRecord>)
        .groupBy { it.sessionId }
      // Sessions are fetched in one pass for all grouped session ids and indexed by their a value
      // for the lookup below.
      val sessionsMap = this@MetricsHub.collectSessions(grouping.keys).associateBy { (it as je.SessionRecord).a }
      val result = ArrayList<je.SessionLogs>()
      for ((sessionId, logs) in grouping) {
        val session = sessionsMap[sessionId] as je.SessionRecord?
        val sessionLogs = if (session != null) je.SessionLogs(session, logs) else null
        if (sessionLogs != null) {
          result.add(sessionLogs)
        }
      }
      return result
    }
    /**
     * Same pipeline as groupLogsBySession, applied to metric rows and producing SessionMetrics.
     */
    suspend fun groupMetricsBySession(
      metricIds: List<String>
    ): Serializable {
      val metricIdChunks = app.collections.CollectionUtils.splitIntoBatches(metricIds.distinct()) as ArrayList<List<Any?>>
      val queryResults = ArrayList<Any?>()
      for (metricIdChunk in metricIdChunks) {
        val dao = (store as MetricsDatabase).y()
        val builder = StringBuilder()
        builder.append("SELECT * FROM metrics WHERE metricId IN (")
        SqlPlaceholderBuilder.appendPlaceholders(metricIdChunk.size, builder)
        val sql = builder.append(") ORDER BY timestamp ASC").toString()
        queryResults.addAll(DBUtil.performSuspending(dao.a, Gh.SelectRows(sql, metricIdChunk, 3), true, false) as Iterable<Any?>)
      }
      val grouping = (queryResults as List<MetricRecord>)
        .sortedWith(H.TimestampComparator(20) as Comparator<MetricRecord>)
        .groupBy { it.sessionId }
      val sessionsMap = this@MetricsHub.collectSessions(grouping.keys).associateBy { (it as je.SessionRecord).a }
      val result = ArrayList<app.appmetrics.bindings.SessionMetrics>()
      for ((sessionId, metrics) in grouping) {
        val session = sessionsMap[sessionId] as je.SessionRecord?
        val sessionMetrics = if (session != null) app.appmetrics.bindings.SessionMetrics(session, metrics) else null
        if (sessionMetrics != null) {
          result.add(sessionMetrics)
        }
      }
      return result
    }
    /**
     * Reads at most the first row matching both the work spec id and the generation, returning
     * null when no row matches.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
      val workSpecId = id.workSpecId
      val generation = id.generation
      val database: RoomDatabase = source as WorkDatabase_Impl
      // Arguments are 1-based: 1 is the work spec id, bound as SQL null when absent, and 2 is the
      // generation.
      val query = RoomSQLiteQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
      if (workSpecId == null) {
        query.bindNull(1)
      } else {
        query.bindString(1, workSpecId)
      }
      query.bindLong(2, generation.toLong())
      // This is a blocking query, so it must not run inside a suspending transaction.
      database.assertNotSuspendingTransaction()
      val cursor = DBUtil.query(database, query)
      val info: SystemIdInfo?
      try {
        val workSpecIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
        val generationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "generation")
        val systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
        info = if (cursor.moveToFirst()) {
          val storedWorkSpecId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
          SystemIdInfo(storedWorkSpecId, cursor.getInt(generationColumn), cursor.getInt(systemIdColumn))
        } else {
          null
        }
      } finally {
        // The cursor is closed and the pooled query released even when a column lookup throws.
        cursor.close()
        query.release()
      }
      return info
    }
    /**
     * Looks first in the on-demand cache, then asks each on-demand package in order and caches the
     * first manager created; if none produces one, falls back to the eagerly built map, which may
     * also return null.
     */
    fun getViewManager(viewManagerName: String): ViewManager<*, *>? {
      var associatedViewManager: ViewManager<*, *>? = null
      synchronized(this@MetricsHub) {
        val cachedManagers = cache as HashMap<String, ViewManager<*, *>>
        // A name no package can create is not recorded, so every later miss scans the packages
        // again.
        if (!cachedManagers.containsKey(viewManagerName)) {
          for (reactPackage in source as ArrayList<ReactPackage>) {
            if (reactPackage is ViewManagerOnDemandReactPackage) {
              val created = reactPackage.createViewManager(store as ReactApplicationContext, viewManagerName)
              if (created != null) {
                cachedManagers[viewManagerName] = created
                associatedViewManager = created
                break
              }
            }
          }
        } else {
          associatedViewManager = cachedManagers[viewManagerName]
        }
      }
      // The fallback runs after the lock is left; getViewManagers then takes the same monitor
      // itself because it is synchronized.
      return associatedViewManager ?: (getViewManagers() as HashMap<String, ViewManager<*, *>>)[viewManagerName]
    }
    /**
     * The union of both registries, so a name offered by both appears once.
     */
    fun getAllViewManagerNamesCombined(): HashSet<String> {
      val combinedNames = HashSet<String>()
      combinedNames.addAll(this@MetricsHub.getAllViewManagerNames())
      combinedNames.addAll((this@MetricsHub.getViewManagers() as HashMap<String, ViewManager<*, *>>).keys)
      return combinedNames
    }
    /**
     * Returns the stored ViewModel for the key when it is an instance of the requested class;
     * otherwise creates one with the factory and stores it under the key.
     */
    fun getOrCreateViewModel(modelClass: kotlin.reflect.KClass<*>, key: String): ViewModel {
      return synchronized(state as io.sentry.hints.j_2) {
        val viewModelStore = source as ViewModelStore
        val viewModel = viewModelStore.a.get(key) as ViewModel?
        if (modelClass.isInstance(viewModel)) {
          val factory = store as X_2
          if (factory is S_2) {
            val lifecycle = factory.d
            if (lifecycle != null) {
              // Runs O_2.a for the reused model only when the factory is an S_2 whose d value is
              // not null.
              O_2.a(viewModel!!, factory.e!!, lifecycle)
            }
          }
          viewModel as ViewModel
        } else {
          val extras = U3.MutableCreationExtras(cache as U3.CreationExtras)
          // The extras are a copy of the default extras with the key added, so the defaults
          // themselves are not modified.
          extras.map.put(O_2.d, key)
          val factory = store as X_2
          // AbstractMethodError means the factory's class does not implement that overload, so the
          // call falls back from the KClass form to the Java-class form with extras and then to
          // the Java-class form alone.
          val newViewModel = try {
            factory.c(modelClass, extras)
          } catch (e: AbstractMethodError) {
            try {
              factory.b(modelClass.java,
              extras)
            } catch (e: AbstractMethodError) {
              factory.a(modelClass.java)
            }
          }
          (viewModelStore.a.put(key, newViewModel) as ViewModel?)?.a()
          newViewModel
        }
      }
    }
    /**
     * Without setTransactionSuccessful, endTransaction rolls the transaction back, so a failing
     * insert leaves the table unchanged.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
      (source as WorkDatabase_Impl).assertNotSuspendingTransaction()
      (source as WorkDatabase_Impl).beginTransaction()
      try {
        (store as SystemIdInfoInsertionAdapter).insert(info)
        (source as WorkDatabase_Impl).setTransactionSuccessful()
      } finally {
        (source as WorkDatabase_Impl).endTransaction()
      }
    }
    /**
     * A fragment already present under its mWho is left as is, so adding the same who twice keeps
     * the first state manager.
     */
    fun addActiveFragment(fragmentState: J3.FragmentStateManager) {
      val fragment = fragmentState.mFragment
      val who = fragment.mWho
      val activeFragments = store as HashMap<String, J3.FragmentStateManager?>
      if (activeFragments[who] != null) {
        return
      }
      activeFragments.put(fragment.mWho, fragmentState)
      if (J3.FragmentManager.isLoggingEnabled(2)) {
        Log.v(
          "FragmentManager", "Added fragment to active set $fragment"
        )
      }
    }
    /**
     * The retained-fragment removal happens whether or not this state manager is the one currently
     * stored.
     */
    fun removeActiveFragment(fragmentState: J3.FragmentStateManager) {
      val fragments = store as HashMap<String, J3.FragmentStateManager?>
      val fragment = fragmentState.mFragment
      if (fragment.mRetainInstance) {
        (state as J3.FragmentManagerViewModel).removeRetainedFragment(fragment)
      }
      // The entry is nulled only when it still maps to this exact state manager, so a newer
      // manager registered under the same who is not removed; the key itself stays with a null
      // value.
      if (fragments[fragment.mWho] == fragmentState && fragments.put(fragment.mWho, null) != null) {
        if (J3.FragmentManager.isLoggingEnabled(2)) {
          Log.v(
            "FragmentManager", "Removed fragment from active set $fragment"
          )
        }
      }
    }
    /**
     * Settles the promise from the install-referrer response code and then releases the client
     * connection.
     */
    fun onInstallReferrerResponse(responseCode: Int) {
      val installReferrerBuilder = cache as StringBuilder
      val installReferrerClient = store as k9.InstallReferrerClient
      val promise = state as expo.modules.kotlin.Promise
      val holder = source as Ref.BooleanRef
      // Once holder.element is set, later callbacks are ignored, so the promise is settled at most once.
      if (holder.element) return
      // Code 0 reads the install_referrer string, code 2 rejects as unavailable, and any other
      // code, 1 included, rejects with the general error naming the code.
      if (responseCode == 0) {
        var referrerBuilder: StringBuilder?
        try {
          referrerBuilder = installReferrerBuilder.append(installReferrerClient.getInstallReferrer().originalBundle.getString("install_referrer"))
        } catch (e: RemoteException) {
          promise.reject(
        "ERR_APPLICATION_INSTALL_REFERRER_REMOTE_EXCEPTION",
        "RemoteException getting install referrer information. This may happen if the process hosting the remote object is no longer available.",
        e
      )
          referrerBuilder = null
        } finally {
          // The flag is set in finally so it is set whether the read succeeded or the
          // RemoteException path already rejected.
          holder.element = true
        }
        if (referrerBuilder != null) {
          val installReferrer = referrerBuilder.toString()
          promise.resolve(installReferrer)
        }
      } else if (responseCode != 1) {
        if (responseCode != 2) {
          holder.element = true
          promise.reject(
        "ERR_APPLICATION_INSTALL_REFERRER",
        "General error retrieving the install referrer: response code $responseCode",
        null
      )
        } else {
          holder.element = true
          promise.reject(
        "ERR_APPLICATION_INSTALL_REFERRER_UNAVAILABLE",
        "The current Play Store app doesn't provide the installation referrer API, or the Play Store may not be installed.",
        null
      )
        }
      } else {
        holder.element = true
        promise.reject(
      "ERR_APPLICATION_INSTALL_REFERRER",
      "General error retrieving the install referrer: response code $responseCode",
      null
    )
      }
      // Every path reaches this cleanup, the RemoteException rejection too.
      installReferrerClient.clientState = 3
      if (installReferrerClient.serviceConnection != null) {
        InstallReferrerCommons.logVerbose(
      "Unbinding from service."
    )
        // The connection is unbound and cleared only when one exists, so running this cleanup on a
        // client with no connection just resets its fields.
        installReferrerClient.applicationContext.unbindService(installReferrerClient.serviceConnection as W4.InstallReferrerServiceConnection)
        installReferrerClient.serviceConnection = null
      }
      installReferrerClient.service = null
    }
    /**
     * With a non-empty task list the data comes from the data store's g() path, which receives
     * this object; otherwise it comes from f with false. Either result is then passed to the
     * store's h.
     */
    suspend fun runInit() {
      val dataStore = state as v3.v_2
      val initTasks = cache as List<*>?
      val data = if (initTasks != null && !initTasks.isEmpty()) {
        dataStore.g().b(v3.j_2(dataStore, this, null)) as v3.d_2
      } else {
        v3.v_2.f(dataStore, false) as v3.d_2
      }
      (state as v3.v_2).h.b(data)
    }
    /**
     * The unlocked check skips locking once initialisation is done. The second check under the
     * lock keeps runInit from running twice when callers race. complete(Unit) records completion.
     */
    suspend fun runWithLock() {
      if ((store as CompletableDeferred<Any?>).isCompleted) {
        return
      }
      val lock = source as Mutex
      lock.lock()
      try {
        if (!(store as CompletableDeferred<Any?>).isCompleted) {
          runInit()
          (store as CompletableDeferred<Any?>).complete(Unit)
        }
      } finally {
        lock.unlock(null)
      }
    }
    /**
     * A null headers bundle removes the entry instead of storing null. Returns the bundle
     * previously held under the key, or null.
     */
    fun setHeaderBundle(key: String, headers: Bundle?): Bundle? = if (headers != null) {
      (cache as HashMap<String?, Bundle?>).put(key, headers)
    } else {
      (cache as HashMap<String?, Bundle?>).remove(key)
    }
    /**
     * The overall duration is the longest of the per-dimension durations. Example: two dimensions
     * taking 100 and 250 nanoseconds give 250.
     */
    override fun c(initialValue: B0.p_2, targetValue: B0.p_2, initialVelocity: B0.p_2): Long {
      var durationNs = 0L
      repeat(initialValue.b()) { dimension ->
        durationNs = maxOf(
          durationNs,
          (source as B0.q_2).get(dimension).c(
            initialValue.a(dimension),
            targetValue.a(dimension),
            initialVelocity.a(dimension)
          )
        )
      }
      return durationNs
    }
    /**
     * Dispatches only while store is Dispatching, and store is reset to NotDispatching on every
     * call, so a second call does nothing until something sets Dispatching again.
     */
    fun markDispatched(event: d2.m_2) {
      if (store as d2.z_2? == d2.z_2.Dispatching) {
        val animationNodeOwnerCoordinates = (source as h2.z_2?)
          ?: throw IllegalStateException("layoutCoordinates not set")
        d2.u_2.i(
      event,
      animationNodeOwnerCoordinates.R(0L),
      A_2(
        (state as d2.B_2),
        1
      ),
      true
    )
      }
      store = d2.z_2.NotDispatching
    }
    @Synchronized
    fun putReference(key: d5.Key, resource: f5.EngineResource) {
      val ref = f5.ResourceWeakReference(
    key,
    resource,
    cache as ReferenceQueue<*>
  )
      val previous = (store as HashMap<d5.Key, f5.ResourceWeakReference?>).put(key, ref)
      if (previous != null) {
        // The replaced reference loses its resource before it is cleared. When cleanupReference
        // later sees it, the null resource makes it return without handing the resource back.
        previous.resource = null
        previous.clear()
      }
    }
    /**
     * The duplicate check runs before the list's lock is taken; adding the same fragment twice
     * throws before mAdded is set.
     */
    fun addFragment(fragment: Fragment) {
      val fragments = source as ArrayList<Fragment?>
      if (fragments.contains(fragment)) {
        throw IllegalStateException("Fragment already added: $fragment")
      }
      synchronized((source as ArrayList<Fragment?>)) {
        (source as ArrayList<Fragment?>).add(fragment)
      }
      fragment.mAdded = true
    }
    /**
     * Rewrites every row with the given session id and with attributes merged through
     * openDatabase, inserts them, then tells each stored-logs listener the inserted ids.
     */
    suspend fun insertLogs(sessionId: String, logs: List<LogRecord>) {
      val rows = logs.map {
        val attributes = openDatabase(it.attributes)
        LogRecord(it.logId, sessionId, it.timestamp, it.name, it.body, it.severity, attributes, it.droppedAttributesCount)
      }
      val logDao = (store as MetricsDatabase).x()
      DBUtil.performSuspending(logDao.a, Q0.InsertRows(logDao, 21, rows), false, true)
      val ids = rows.map { it.logId }
      // The listeners live in a copy-on-write list, so iteration sees a snapshot; a listener's
      // exception is logged and the remaining listeners are still called.
      for (listener in state as CopyOnWriteArrayList<*>) {
        listener as StoredLogsListener
        try {
          listener.a(ids)
        } catch (e: Exception) {
          Log.e("ExpoAppMetrics", "LogsInsertListener failed", e)
        }
      }
    }
    /**
     * Fills each dimension from its own spec and writes it into one vector allocated on first use
     * from endVector; the same instance is returned and overwritten on every call, so callers must
     * copy it to keep a value.
     */
    override fun h(
      eventTimeNanos: Long,
      previousVector: B0.p_2,
      startVector: B0.p_2,
      endVector: B0.p_2
    ): B0.p_2 {
      if (cache as B0.p_2? == null) cache = endVector.c()
      (cache as B0.p_2).let {
        repeat(it.b()) { dimension ->
          (cache as B0.p_2).e((source as B0.q_2).get(dimension).b(
          eventTimeNanos,
          previousVector.a(dimension),
          startVector.a(dimension),
          endVector.a(dimension)
        ),
          dimension
        )
        }
        return cache as B0.p_2
      }
    }
    /**
     * Same flow as insertLogs for metric rows; metric listeners are kept in cache while log
     * listeners are kept in state.
     */
    suspend fun insertMetrics(sessionId: String, metrics: List<MetricRecord>) {
      val rows = metrics.map {
        val attributes = openDatabase(it.params)
        MetricRecord(it.metricId, sessionId, it.timestamp, it.category, it.name, it.value, it.routeName, it.updateId, attributes)
      }
      val metricDao = (store as MetricsDatabase).y()
      DBUtil.performSuspending(metricDao.a, Q0.InsertRows(metricDao, 22, rows), false, true)
      val ids = rows.map { it.metricId }
      for (listener in cache as CopyOnWriteArrayList<*>) {
        listener as StoredMetricsListener
        try {
          listener.a(ids)
        } catch (e: Exception) {
          Log.e("ExpoAppMetrics", "MetricsInsertListener failed", e)
        }
      }
    }
    /**
     * Without text, or when the text holds no matching spans, only the default ranges are
     * returned; otherwise the defaults come first, followed by one LINK range per span.
     */
    fun getSpanRanges(editable: Editable?): List<Any?> {
      val defaults = source as Yb.d_2
      if (editable == null) {
        return defaults.c()
      }
      val extractors = (cache as Lk.x_2).a
      val ranges = ArrayList<Any?>()
      for (extractor in extractors as ArrayList<Vb.a>) {
        extractor as Ub.d_2
        // The span query covers the whole text and is repeated once for each entry in the
        // extractor list, each pass adding its ranges.
        val spans = editable.getSpans(0, editable.length, Ub.b_2::class.java)
        val linkRanges = ArrayList<Any?>(spans.size)
        for (span in spans) {
          linkRanges.add(ac.d_2(ac.i_2.LINK, editable.getSpanStart(span), editable.getSpanEnd(span), span.a))
        }
        ranges.addAll(linkRanges)
      }
      if (ranges.isEmpty()) {
        return defaults.c()
      }
      return (defaults.c() as Collection<Any?>) + ranges
    }
    fun cleanupReference(ref: f5.ResourceWeakReference) {
      // The map entry for the key is removed in every case. The resource is re-delivered only when
      // ref.isCacheable is set and ref.resource is still present.
      val resource = synchronized(this) {
        (store as HashMap<Any?, Any?>).remove(ref.key)
        if (!ref.isCacheable) {
          return
        }
        ref.resource ?: return
      }
      // The resource is wrapped in a new EngineResource and handed to the listener after the lock
      // is released.
      val engineResource = f5.EngineResource(resource, true, false, ref.key, state as f5.ResourceListener)
      (state as f5.ResourceListener).onResourceReleased(ref.key, engineResource)
    }
    /**
     * Writes the same timestamp to the state table and then to the sessions table as two separate
     * database operations.
     */
    suspend fun applyCurrentTimestamp() {
      val database = store as MetricsDatabase
      val now = le.Timestamps.now()
      val stateDao = database.w()
      DBUtil.performSuspending(stateDao.a, d0_2(now, 5), false, true)
      val sessionDao = database.z()
      DBUtil.performSuspending(sessionDao.a, d0_2(now, 13), false, true)
    }
    /**
     * Clears the sessions table first and then the state table.
     */
    suspend fun clearStorage() {
      val database = store as MetricsDatabase
      val sessionDao = database.z()
      DBUtil.performSuspending(sessionDao.a, de.ClearTable(29), false, true)
      val stateDao = database.w()
      DBUtil.performSuspending(stateDao.a, de.ClearTable(27), false, true)
    }
    /**
     * This and the other Bj-style overrides below just forward to the object held in source.
     */
    override fun o(classId: Ij.b_2, name: Ij.e_2): Bj.m_2 = (source as Bj.d_2).o(classId, name)
    /**
     * An empty list resumes with success without any network call; otherwise each event is
     * converted with the installation id, encoded as JSON and posted to the metrics path.
     */
    suspend fun sendMetricsRequest(metrics: ArrayList<OTEvent>): Any? = suspendCancellableCoroutine<Any?> { continuation ->
      if (metrics.isEmpty()) {
        continuation.resume(Fh.UploadSuccess.a)
      } else {
        val installationId = EASClientID(source as Context).uuid.toString()
        val jsonString: String
        try {
          val request = OTRequestBody(
            ArrayList(metrics.map { W0_2.b(it, installationId) })
          )
          jsonString = Json(builderAction = f0_2(14)).encodeToString(OTRequestBody.Companion.serializer() as KSerializer<OTRequestBody>, request)
        } catch (exception: Exception) {
          Log.w("EasObserve", "Encoding metrics request body failed: ${exception.message}")
          continuation.resume(Fh.UploadFailure(
        "encoding error: ${exception.message}"
      ))
          return@suspendCancellableCoroutine
        }
        // The final URL appends "/v1/metrics" to the joined base. Example: endpoint "base" with
        // path "p" posts to "base/p/v1/metrics".
        postEvents(this@MetricsHub, continuation, "${getEndpointBaseUrl()}/v1/metrics", jsonString)
      }
    }
    /**
     * Same lazily allocated, reused result vector as h, but held in store and first copied from
     * previousVector.
     */
    override fun r(
      eventTimeNanos: Long,
      previousVector: B0.p_2,
      startVector: B0.p_2,
      endVector: B0.p_2
    ): B0.p_2 {
      if (store as B0.p_2? == null) store = previousVector.c()
      (store as B0.p_2).let {
        repeat(it.b()) { dimension ->
          (store as B0.p_2).e((source as B0.q_2).get(dimension).e(
          eventTimeNanos,
          previousVector.a(dimension),
          startVector.a(dimension),
          endVector.a(dimension)
        ),
          dimension
        )
        }
        return store as B0.p_2
      }
    }
    /**
     * Converts each record that has logs into one resource-logs entry with a single scope; when no
     * record has any logs, resumes with success without sending.
     */
    suspend fun sendLogsRequest(logs: ArrayList<OTEvent>): Any? = suspendCancellableCoroutine<Any?> { continuation ->
      val installationId = EASClientID(source as Context).uuid.toString()
      val resourceLogs = logs
        .filter { !(it.logs as Collection<*>).isEmpty() }
        .map { record ->
          val resource = W0_2.c(record, installationId)
          val scope = OTScope()
          val logRecords = (record.logs as Iterable<LogEvent>).map { log ->
            val attributes = mutableListOf(
              Fh.O_2.a("session.id", log.sessionId),
              Fh.O_2.a("event.name", log.name)
            )
            var droppedAttributes = 0
            val attributesObject = log.attributes
            if (attributesObject != null) {
              val converted = ArrayList<OTKeyValue>()
              for ((key, mapMember) in attributesObject as Map<String, JsonElement>) {
                val value = W0_2.a(mapMember)
                if (value != null) {
                  converted.add(OTKeyValue(key, value))
                  continue
                }
                // Attributes that W0_2.a cannot convert are counted as dropped instead of failing
                // the upload.
                droppedAttributes += 1
              }
              attributes.addAll(converted)
            }
            /**
             * Example: a stored dropped count of 1 plus one unconvertible attribute gives 2; when
             * the total is 0, null is sent and the field is omitted.
             */
            val droppedCount = log.droppedAttributesCount + droppedAttributes
            val timeNanos = le.Timestamps.toEpochNanos(log.timestamp)
            val severityRaw = log.severity
            /**
             * A missing or unknown raw severity falls back to INFO.
             */
            var severity: Severity? = if (severityRaw != null) {
              Severity.entries.firstOrNull { it.rawValue == severityRaw }
            } else {
              null
            }
            if (severity == null) {
              severity = Severity.INFO
            }
            /**
             * The same nanosecond value fills both time fields, and a null body is sent as an
             * empty string.
             */
            Fh.OTLogRecord(
              timeNanos,
              timeNanos,
              severity.severityNumber,
              severity.severityText,
              OTAnyValue(
              log.body ?: ""
            ),
              attributes,
              if (droppedCount > 0) droppedCount else null,
            )
          }
          OTResourceLogs(resource, listOf(OTScopeLogs(scope, logRecords)))
        }
      if (resourceLogs.isEmpty()) {
        continuation.resume(Fh.UploadSuccess.a)
      } else {
        val jsonString: String
        try {
          val request = OTLogsRequestBody(resourceLogs)
          jsonString = Json(builderAction = f0_2(13)).encodeToString(OTLogsRequestBody.serializer(), request)
        } catch (exception: Exception) {
          Log.w("EasObserve", "Encoding logs request body failed: ${exception.message}")
          continuation.resume(Fh.UploadFailure("encoding error: ${exception.message}"))
          return@suspendCancellableCoroutine
        }
        postEvents(this@MetricsHub, continuation, "${getEndpointBaseUrl()}/v1/logs", jsonString)
      }
    }
    /**
     * If any pointer change reports true from b(), the event is handed to markDispatched instead.
     * Otherwise it is dispatched with the false flag and, while store is still Dispatching,
     * changes are optionally consumed and the motion event's y is set from node.X.
     */
    fun handlePointerEvent(event: d2.m_2, consume: Boolean) {
      val node = state as d2.B_2
      val changes = event.a as List<d2.v_2>
      for (index in 0 until changes.size) {
        if (changes[index].b()) {
          markDispatched(event)
          return
        }
      }
      val coordinates = source as h2.z_2? ?: throw IllegalStateException("layoutCoordinates not set")
      d2.u_2.i(event, coordinates.R(0L), A0.e_2(this, 8, node), false)
      if (store as d2.z_2? == d2.z_2.Dispatching) {
        if (consume) {
          for (index in 0 until changes.size) {
            changes[index].a()
          }
        }
        val motionEvent = event.b
        if (motionEvent != null) {
          motionEvent.y = !node.X
        }
      }
    }
    /**
     * Transport failures reject the download promise with the shared tag as the error code.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
      val tag = Lf.t_2.a
      Log.e(tag, e.message ?: "null")
      (source as expo.modules.kotlin.Promise).reject(tag, e.message, e)
    }
    override fun v(
      name: Ij.e_2,
      enumClassId: Ij.b_2,
      enumEntryName: Ij.e_2
    ) = (source as Bj.d_2).v(name, enumClassId, enumEntryName)
    override fun w(name: Ij.e_2): Bj.n_2 = (source as Bj.d_2).w(name)
    override fun x(
      name: Ij.e_2,
      value: Any?
    ) = (source as Bj.d_2).x(name, value)
    /**
     * Same reuse pattern as h, with the vector held in state and computed without an event time.
     */
    override fun y(
      previousVector: B0.p_2,
      startVector: B0.p_2,
      endVector: B0.p_2
    ): B0.p_2 {
      if (state as B0.p_2? == null) state = endVector.c()
      (state as B0.p_2).let {
        repeat(it.b()) { dimension ->
          (state as B0.p_2).e((source as B0.q_2).get(dimension).d(
          previousVector.a(dimension),
          startVector.a(dimension),
          endVector.a(dimension)
        ),
          dimension
        )
        }
        return state as B0.p_2
      }
    }
    override fun z(name: Ij.e_2, value: Nj.f_2) = (source as Bj.d_2).z(name, value)

    /**
     * store and cache refer to one shared El.c_2 instance, and state starts as an empty map.
     */
    constructor(privateKey: PrivateKey) : this(null, null, null, null) {
      val params = El.c_2()
      store = params
      cache = params
      state = HashMap<Any?, Any?>()
      source = privateKey
    }

    /**
     * Builds the metrics database at most once per process: the value is read without the lock,
     * then read again under it so two threads can't both build it.
     */
    constructor(context: Context) : this(null, null, null, null) {
      source = context
      val lock = MetricsDatabase.l
      var database = MetricsDatabase.m
      if (database == null) {
        synchronized(lock) {
          // Another thread may have built it while this one waited for the lock.
          database = MetricsDatabase.m
          if (database != null) return@synchronized
          val applicationContext = context.applicationContext
          // The database is built from the application context, so the shared instance does not
          // hold on to the context passed in.
          val builder = M4_2.a(applicationContext, MetricsDatabase::class.java, "app_metrics")
          builder.p = false
          builder.q_3 = true
          database = builder.b() as MetricsDatabase
          MetricsDatabase.m = database
        }
      }
      store = database
      // cache holds the stored-metrics listeners and state the stored-logs listeners, matching the
      // lists read by insertMetrics and insertLogs.
      cache = CopyOnWriteArrayList<Any?>()
      state = CopyOnWriteArrayList<Any?>()
    }

    constructor(result: x_2) : this(null, null, null, null) {
      source = result.X as GifImage
      // Each frame reference is copied through cloneOrNull; a null frame list stays null.
      cache = R5.b_2.cloneOrNull(result.Y as R5.b_2?)
      val frames = result.Z as ArrayList<R5.b_2>?
      val clonedFrames: ArrayList<Any?>?
      if (frames == null) {
        clonedFrames = null
      } else {
        clonedFrames = ArrayList(frames.size)
        for (frame in frames) {
          clonedFrames.add(R5.b_2.cloneOrNull(frame))
        }
      }
      state = clonedFrames
      store = result.y as String?
    }

    /**
     * Each instance gets its own lock object, which getOrCreateViewModel synchronizes on.
     */
    constructor(store: ViewModelStore, factory: X_2, defaultExtras: U3.CreationExtras) : this(store, factory, defaultExtras, io.sentry.hints.j_2())

    /**
     * Kind 21 starts a single-thread executor and immediately submits a task built with this
     * object; every other kind builds the empty list and maps used by the fragment methods, and
     * the flag is not read.
     */
    constructor(kind: Int, flag: Boolean) : this(null, null, null, null) {
      when (kind) {
        21 -> {
          val executor = Executors.newSingleThreadExecutor(V.e_2(1))
          store = HashMap<Any?, Any?>()
          cache = ReferenceQueue<Any?>()
          source = executor
          executor.execute(C3.g_2(24, this))
        }
        else -> {
          source = ArrayList<Any?>()
          store = HashMap<Any?, Any?>()
          cache = HashMap<Any?, Any?>()
        }
      }
    }

    constructor(typeface: Typeface, metadata: F3.b_2) : this(null, null, null, null) {
      state = typeface
      source = metadata
      cache = E3.v_2(1024)
      // length of the flatbuffer vector at field offset 6
      val listOffset = metadata.a(6)
      val listLength = if (listOffset != 0) {
        // The int at the field's position is a relative offset to the vector, and the vector's
        // first int is its element count.
        val vectorPosition = listOffset + metadata.x
        val vectorStart = (metadata.Y as ByteBuffer).getInt(vectorPosition) + vectorPosition
        (metadata.Y as ByteBuffer).getInt(vectorStart)
      } else {
        0
      }
      // Two chars are reserved per entry. Example: 3 entries give a CharArray of 6, and entry 1
      // writes its id into slots 2 and 3.
      store = CharArray(listLength * 2)
      val entriesOffset = metadata.a(6)
      val entryCount = if (entriesOffset != 0) {
        val vectorPosition = entriesOffset + metadata.x
        val vectorStart = (metadata.Y as ByteBuffer).getInt(vectorPosition) + vectorPosition
        (metadata.Y as ByteBuffer).getInt(vectorStart)
      } else {
        0
      }
      for (index in 0 until entryCount) {
        val emoji = E3.y_2(this, index)
        val item = emoji.b()
        val idOffset = item.a(4)
        // Character.toChars writes one char for an id in the basic plane and two for a
        // supplementary one, so the second slot of an entry may stay unwritten.
        Character.toChars(if (idOffset != 0) (item.Y as ByteBuffer).getInt(idOffset + item.x) else 0, store as CharArray, index * 2)
        val codepointsItem = emoji.b()
        val codepointsOffset = codepointsItem.a(16)
        val codepointsLength = if (codepointsOffset != 0) {
          val vectorPosition = codepointsOffset + codepointsItem.x
          val vectorStart = (codepointsItem.Y as ByteBuffer).getInt(vectorPosition) + vectorPosition
          (codepointsItem.Y as ByteBuffer).getInt(vectorStart)
        } else {
          0
        }
        // Every entry must carry at least one codepoint; an empty vector fails this check and
        // stops construction.
        Preconditions.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
        val root = cache as E3.v_2
        val lengthItem = emoji.b()
        val lengthOffset = lengthItem.a(16)
        val length = if (lengthOffset != 0) {
          val vectorPosition = lengthOffset + lengthItem.x
          val vectorStart = (lengthItem.Y as ByteBuffer).getInt(vectorPosition) + vectorPosition
          (lengthItem.Y as ByteBuffer).getInt(vectorStart)
        } else {
          0
        }
        // Each entry is added to the root with the range from 0 to its codepoint count minus 1.
        root.a(emoji, 0, length - 1)
      }
    }

    /**
     * state starts as the empty insertion-ordered set that pollPendingTask drains, and cache is
     * built afterwards because it receives this object.
     */
    constructor(owner: o6.a, graph: G6.e_2) : this(owner, graph, null, LinkedHashSet<Any?>()) {
      cache = Aj.t_2(3, this)
    }

    /**
     * state is built after delegation because it needs this object and the type parameter
     * resolver.
     */
    constructor(components: vj.a, typeParameterResolver: vj.f_2, lazy: Lazy<*>) : this(components, typeParameterResolver, lazy, null) {
      state = com.google.firebase.messaging.g_2(this, typeParameterResolver)
    }

    constructor(options: io.sentry.android.core.A_2) : this(options, null, null, null)

    constructor(animations: B0.q_2) : this(animations, null, null, null)

    /**
     * Wraps the spec in Wa.c_2 and uses it as the source read by c, h, r and y.
     */
    constructor(spec: B0.B_2) : this(Wa.c_2(spec))

    constructor() : this(null, null, null, null)
}
