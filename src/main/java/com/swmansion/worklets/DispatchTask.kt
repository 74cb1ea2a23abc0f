/*
 * Packs many small deferred jobs into one Runnable. Each instance holds an integer kind and an
 * untyped payload, and run() switches on kind, casts payload to the type that branch expects, and
 * acts on it once. The two typed constructors fix the kind themselves (8 and 12). The general
 * constructor relies on the caller to pair a kind with a payload of the matching type, because a
 * mismatch only fails as a ClassCastException when run() executes. Branches cover UI scheduling,
 * watchdog and lifecycle hooks, cache cleanup, session replay recovery, bitmap recycling, logger
 * shutdown, display timing and recording retries, and any kind not listed falls through to
 * DeferredWork.
 */
package com.swmansion.worklets

import activity.ComponentHost
import activity.DrawnReportExecutor
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner
import bitmaps.RecordedBitmaps
import camera.CameraLifecycleProvider
import com.facebook.react.uimanager.UIManagerModule
import comparators.IndexedComparator
import compose.ComposeHostView
import compose.PendingAction
import expo.modules.notifications.notifications.handling.SingleNotificationHandlerTask
import frames.FrameMetricsHolder
import functions.IndexedFunction
import io.sentry.SentryLevel
import io.sentry.android.core.E_2
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.capture.k
import io.sentry.protocol.SentryId
import util.LogFilter
import recorder.RecordingController
import recorder.RecordingSession
import retry.RetryHandle
import scheduling.FrameScheduler
import support.FileRemover
import support.HintFactory
import support.ImageHandle
import tasks.IndexedRunnable
import work.DeferredWork
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.util.LinkedList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Both fields are set once in a constructor and never change. run() repeats its side effect each
 * time it is called.
 */
class DispatchTask : Runnable {
    @JvmField
    val kind: Int

    /**
     * Target of the job. It is nullable because the branch for kind 12 accepts null and skips its
     * work.
     */
    @JvmField
    val payload: Any?

    constructor(y: io.sentry.android.core.ANRWatchDog, p: com.google.firebase.messaging.p_2) {
        kind = 8
        payload = y
    }

    /**
     * Stores the nullable second argument under kind 12.
     */
    constructor(f: io.sentry.android.core.F_2, y: E_2?) {
        kind = 12
        payload = y
    }
    
    /**
     * The caller must choose a kind whose branch casts payload to the payload's real type.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }
    
    /**
     * Every branch starts by casting payload, so a wrong payload type throws ClassCastException
     * here rather than at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                AndroidUIScheduler.a(payload as AndroidUIScheduler)
            }
            1 -> {
                payload as DrawnReportExecutor
                // Reads the pending runnable into a local so the null check and the call see the
                // same value. It is cleared only after run() returns, so an exception leaves it in
                // place.
                val localRunnable = payload.currentRunnable
                if (localRunnable != null) {
                    localRunnable.run()
                    payload.currentRunnable = null
                }
            }
            2 -> {
                ComponentHost.runDeferred(payload as ComponentHost)
            }
            3 -> {
                SingleNotificationHandlerTask.a(payload as SingleNotificationHandlerTask)
            }
            4 -> {
                payload as UIManagerModule
                payload.uiImplementation
            }
            5 -> {
                payload as CameraLifecycleProvider
                // Does nothing unless a camera host is attached.
                if (payload.cameraHost != null) {
                    // State is reset first, and only then are keys released under the repository
                    // lock.
                    payload.resetState()
                    val transports = payload.cameraRepository
                    val privileges = payload.ownedKeys
                    // if privileges is null, go through all the registered keys
                    synchronized(transports.lock) {
                        val keys = privileges ?: transports.cameraMap.keys
                        for (peerPublicKey in keys) {
                            // Keys in ownedKeys that are no longer in cameraMap are skipped
                            // instead of releasing a null lookup result.
                            if (transports.cameraMap.containsKey(peerPublicKey)) {
                                transports.release(transports.cameraMap[peerPublicKey])
                            }
                        }
                    }
                }
            }
            6 -> {
                payload as File
                // listFiles returns null when the path is not a readable directory, so the loop is
                // skipped in that case.
                val entries = payload.listFiles()
                if (entries != null) {
                    for (file in entries) {
                        // The cutoff is F1_2.f minus 300,000 ms. For example, with that value at
                        // 1,000,000 the cutoff is 700,000, so a file stamped 650,000 is deleted
                        // and one stamped 720,000 is kept.
                        if (file.lastModified() < io.sentry.F1_2.f - TimeUnit.MINUTES.toMillis(5)) {
                            FileRemover.delete(file)
                        }
                    }
                }
            }
            7 -> {
                payload as com.google.firebase.messaging.x_2
                // schedule and purge need the ScheduledThreadPoolExecutor type, and any other
                // executor type throws ClassCastException.
                val pool = payload.y as ScheduledThreadPoolExecutor
                // Fill the queue with long-delayed tasks that are cancelled right away, then purge them
                try {
                    for (i in 0..39) {
                        // Each task is cancelled right after scheduling, so the 365-day task never
                        // runs. If the pool rejects a task, the catch below returns and purge() is
                        // skipped.
                        val future = pool.schedule(payload.Y, 365, TimeUnit.DAYS)
                        future.cancel(true)
                    }
                    pool.purge()
                } catch (e: RejectedExecutionException) {
                    //ignored
                    return
                }
            }
            8 -> {
                payload as io.sentry.android.core.ANRWatchDog
                // Stores the current uptime as the last activity time and clears the reported
                // flag. SystemClock.uptimeMillis does not count time spent in deep sleep.
                payload.lastKnownActiveUiTimestamp = SystemClock.uptimeMillis()
                payload.reported.set(false)
            }
            9 -> {
                ((payload as FrameMetricsHolder).aggregatorProvider.a() as FrameMetricsAggregator).b()
            }
            10 -> {
                payload as io.sentry.android.core.g_2
                payload.h(true)
            }
            11 -> {
                payload as io.sentry.android.core.t_2
                payload.a(true, null)
            }
            12 -> {
                payload as E_2?
                if (payload != null) {
                    // A null payload skips the call entirely.
                    ProcessLifecycleOwner.r0.o0.f(payload)
                }
            }
            13 -> {
                payload as SystemEventsBreadcrumbsIntegration
                payload.i()
            }
            14 -> {
                payload as io.sentry.internal.modules.ModulesLoader
                // The returned modules are discarded, so only the call's loading side effect
                // matters.
                payload.getOrLoadModules()
            }
            15 -> {
                // Tries to rebuild the last persisted replay segment and send it. Every path that
                // returns normally ends with a call to E: it gets an empty string when nothing is
                // recovered and the replay id once recovery is attempted.
                val payload = payload as ReplayIntegration
                val persister =
                    payload.options.findPersistingScopeObserver() ?: run {
                        payload.E("")
                        return
                    }
                val lastReplayId =
                    persister.read(
                        payload.options,
                        "replay.json",
                        String::class.java,
                    ) as String? ?: run {
                        // A missing replay.json, or a null value read from it, ends recovery the
                        // same way.
                        payload.E("")
                        return
                    }

                val lastReplayIdAsSentryId = SentryId(lastReplayId)
                // An id equal to SentryId.EMPTY_ID is rejected like a missing one.
                if (lastReplayIdAsSentryId == SentryId.EMPTY_ID) {
                    payload.E("")
                    return
                }

                val lastSegmentReplay: io.sentry.android.replay.LastSegmentData? =
                    payload.options.let { lastSegmentReplayOpts ->
                        val lastReplayCacheDir =
                            lastSegmentReplayOpts.cacheDirPath
                                ?.takeIf { it.isNotEmpty() }
                                ?.let {
                                    // The folder is named replay_ followed by the id. mkdirs
                                    // creates it if it is absent.
                                    val dir = File(it, "replay_$lastReplayIdAsSentryId")
                                    dir.mkdirs()
                                    dir
                                }
                                ?: run {
                                    lastSegmentReplayOpts.logger.log(
                                        SentryLevel.WARNING,
                                        "SentryOptions.cacheDirPath is not set, session replay is no-op",
                                    )
                                    // A null or empty cacheDirPath leaves the directory null.
                                    // File(null, name) then behaves like File(name).
                                    null
                                }

                        val segmentMetaData = File(lastReplayCacheDir, ".ongoing_segment")
                        // With no .ongoing_segment file there is no unfinished segment, so the
                        // replay folder is deleted.
                        if (!segmentMetaData.exists()) {
                            lastSegmentReplayOpts.logger.log(
                                SentryLevel.DEBUG,
                                "No ongoing segment found for replay: %s",
                                lastReplayIdAsSentryId,
                            )
                            FileRemover.delete(lastReplayCacheDir)
                            return@let null
                        }

                        val propertiesMap = mutableMapOf<String, String>()
                        // Each line is split at the first '=' only, so values may contain '='. For
                        // example, "segment.id=3" stores key segment.id with value "3", and a
                        // later duplicate key overwrites an earlier one.
                        segmentMetaData
                            .useLines(Charsets.UTF_8) { lines ->
                                lines.forEach { line ->
                                    val (key, value) = line.split("=", limit = 2)
                                    propertiesMap[key] = value
                                }
                            }
                        // toIntOrNull turns a missing or malformed number into null, and the check
                        // below then rejects it.
                        val height = propertiesMap["config.height"]?.toIntOrNull()
                        val width = propertiesMap["config.width"]?.toIntOrNull()
                        val frameRate = propertiesMap["config.frame-rate"]?.toIntOrNull()
                        val bitRate = propertiesMap["config.bit-rate"]?.toIntOrNull()
                        val id = propertiesMap["segment.id"]?.toIntOrNull()
                        val timestamp =
                            try {
                                // orEmpty turns a missing key into an empty string. Any parse
                                // failure is caught and becomes null instead of throwing.
                                ImageHandle.parseTimestamp(propertiesMap["segment.timestamp"].orEmpty())
                            } catch (e: Throwable) {
                                null
                            }
                        val replayType =
                            try {
                                io.sentry.ReplayType.valueOf(propertiesMap["replay.type"].orEmpty())
                            } catch (e: Throwable) {
                                null
                            }

                        // Every value is required, and segment.id of -1 is refused as well. Any
                        // failure deletes the replay folder and yields null.
                        if (height == null ||
                            width == null ||
                            frameRate == null ||
                            bitRate == null ||
                            id == null ||
                            id == -1 ||
                            timestamp == null ||
                            replayType == null
                        ) {
                            lastSegmentReplayOpts.logger.log(
                                SentryLevel.DEBUG,
                                "Incorrect segment values found for replay: %s, deleting the replay",
                                lastReplayIdAsSentryId,
                            )
                            FileRemover.delete(lastReplayCacheDir)
                            return@let null
                        }

                        // Both scale factors are fixed at 1.0f, so the stored width and height are
                        // used as given.
                        val videoSegmentConfig =
                            io.sentry.android.replay.ScreenshotRecorderConfig(
                                width,
                                height,
                                1.0f,
                                1.0f,
                                frameRate,
                                bitRate,
                            )

                        val cacheDir =
                            io.sentry.android.replay.ReplayCache(
                                lastSegmentReplayOpts,
                                lastReplayIdAsSentryId,
                            )

                        val existingFrames = cacheDir.frames
                        val screenshot = cacheDir.replayCacheDir
                        screenshot?.listFiles(io.sentry.u_2(1, cacheDir))
                        // An empty frame list leaves nothing to encode, so the folder is deleted.
                        if (existingFrames.isEmpty()) {
                            lastSegmentReplayOpts.logger.log(
                                SentryLevel.DEBUG,
                                "No frames found for replay: %s, deleting the replay",
                                lastReplayIdAsSentryId,
                            )
                            FileRemover.delete(lastReplayCacheDir)
                            return@let null
                        }
                        // A single frame needs no sorting. Otherwise frames are ordered by the
                        // comparator before first() and last() are read.
                        if (existingFrames.size > 1) {
                            existingFrames.sortWith(IndexedComparator(17))
                        }

                        // SESSION replays take their segment number from segment.id and their
                        // start from segment.timestamp. Other types use segment 0 and the first
                        // frame's time.
                        val currentSegmentTimestamp = if (replayType == io.sentry.ReplayType.SESSION) id else 0
                        val replayStart = if (replayType == io.sentry.ReplayType.SESSION) {
                            timestamp
                        } else {
                            ImageHandle.fromMillis(existingFrames.first().timestamp)!!
                        }
                        // Duration is the gap from start to last frame plus one frame interval.
                        // For example, a start of 10,000 ms, a last frame at 14,000 ms and 4 fps
                        // give 14,000 - 10,000 + 250 = 4,250 ms. Integer division adds 0 when the
                        // frame rate is above 1000.
                        val segmentDuration = existingFrames.last().timestamp - replayStart.time + (1000 / frameRate)
                        // replay.recording holds serialized data inline and is read with the
                        // options serializer. A missing entry or a null result gives an empty
                        // list.
                        val replayBreadcrumbs = propertiesMap["replay.recording"]?.let { breadcrumbsFile ->
                            val reader = StringReader(breadcrumbsFile)
                            val recording = lastSegmentReplayOpts.serializer.c(reader, io.sentry.o1_2::class.java)
                            recording?.y?.let { LinkedList(it) }
                        } ?: emptyList()
                        val screenAtStart = propertiesMap["replay.screen-at-start"]
                        io.sentry.android.replay.LastSegmentData(
                            videoSegmentConfig,
                            cacheDir,
                            replayStart,
                            currentSegmentTimestamp,
                            segmentDuration,
                            replayType,
                            screenAtStart,
                            replayBreadcrumbs.sortedWith(IndexedComparator(18)),
                        )
                    }
                // A null result covers every rejection above and gets the same empty-string call
                // as the early exits.
                if (lastSegmentReplay == null) {
                    payload.E("")
                } else {
                    val lastSegmentBreadcrumbs =
                        payload.options.let { bcOptions ->
                            persister.read(bcOptions, "breadcrumbs.json", List::class.java) as? List<*>
                        }
                    val capturedSegment =
                        io.sentry.android.replay.capture.CaptureStrategy.createSegment(
                            payload.scopes,
                            payload.options,
                            lastSegmentReplay.duration,
                            lastSegmentReplay.timestamp,
                            lastReplayIdAsSentryId,
                            lastSegmentReplay.id,
                            lastSegmentReplay.recorderConfig.recordingHeight,
                            lastSegmentReplay.recorderConfig.recordingWidth,
                            lastSegmentReplay.replayType,
                            lastSegmentReplay.cache,
                            lastSegmentReplay.recorderConfig.frameRate,
                            lastSegmentReplay.recorderConfig.bitRate,
                            lastSegmentReplay.screenAtStart,
                            lastSegmentBreadcrumbs,
                            LinkedList(lastSegmentReplay.events),
                        )
                    // Capture happens only when createSegment returns an instance of k. With null
                    // scopes the hint is built but nothing is sent.
                    if (capturedSegment is k) {
                        val newHint =
                            HintFactory.createHint(
                                io.sentry.android.replay.l(),
                            )
                        val scopes = payload.scopes
                        if (scopes != null) {
                            val replayEvent = capturedSegment.a
                            newHint.replayRecording = capturedSegment.b
                            scopes.captureReplay(replayEvent, newHint)
                        }
                    }
                    // The recovered id is passed whether or not a segment was captured.
                    payload.E(lastReplayId)
                }
            }
            16 -> {
                payload as io.sentry.android.replay.q_2
                // Skipped while payload.x is true.
                if (!payload.x.get()) {
                    val result = IndexedFunction(20, payload)
                    try {
                        // Reads a Field and its owner from lazy holders on w_2. The field's
                        // ArrayList<View> is passed through IndexedFunction(20, payload) and the
                        // result is written back in its place. Any failure, reflection errors
                        // included, is logged as a warning instead of propagating.
                        val callbacks = io.sentry.android.replay.w_2.b.value
                        if (callbacks != null) {
                            val views = io.sentry.android.replay.w_2.c.value as Field?
                            if (views != null) {
                                views.set(callbacks, result.invoke(views.get(callbacks) as ArrayList<android.view.View>))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
            17 -> {
                payload as RecordedBitmaps
                // Double-checked under the bitmap's monitor, so two runs of this branch never both
                // call recycle. The first check avoids taking the lock once the bitmap is
                // recycled.
                if (!payload.bitmap.isRecycled) {
                    synchronized(payload.bitmap) {
                        if (!payload.bitmap.isRecycled) {
                            payload.bitmap.recycle()
                        }
                    }
                }
                if (!payload.lazyBitmap.value.isRecycled) {
                    payload.lazyBitmap.value.recycle()
                }
            }
            18 -> {
                payload as io.sentry.cache.PersistingScopeObserver
                try {
                    // An IOException while clearing is logged at ERROR level and not rethrown.
                    payload.breadcrumbsQueue.getValue().clear()
                } catch (e: IOException) {
                    payload.options.logger.log(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            19 -> {
                payload as io.sentry.logger.LoggerBatchProcessor
                // Passes the options' shutdownTimeoutMillis as the limit for closing the executor.
                payload.executorService.close(payload.options.shutdownTimeoutMillis)
            }
            20 -> {
                payload as io.sentry.logger.LoggerBatchProcessor
                // Performs the same shutdown as kind 19.
                payload.executorService.close(payload.options.shutdownTimeoutMillis)
            }
            21 -> {
                payload as io.sentry.react.c_2
                val date = ImageHandle.now()
                System.nanoTime()
                // Milliseconds times 1,000,000 gives nanoseconds, and dividing by 1e9 gives
                // seconds. For example, 5,000 ms becomes 5.0.
                val ttid: Double = (date.time * 1000000).toDouble() / 1E9
                // The value is stored only when a screen name is set, under a key prefixed
                // ttid-navigation-.
                io.sentry.react.i_2.b?.let { screenName ->
                    io.sentry.react.i_2.a["ttid-navigation-$screenName"] = ttid
                }
            }
            22 -> {
                payload as io.sentry.react.d_2
                val logger = io.sentry.react.d_2.t0
                val date = ImageHandle.now()
                System.nanoTime()
                val ttid: Double = (date.time * 1000000).toDouble() / 1E9
                // A null s0 only logs an error. Otherwise p0 picks the ttid- key and q0 the ttfd-
                // key, with p0 winning when both are true.
                if (payload.s0 == null) {
                    logger.log(SentryLevel.ERROR, "[TimeToDisplay] parentSpanId removed before frame was rendered.")
                } else {
                    if (payload.p0) {
                        io.sentry.react.i_2.a["ttid-${payload.s0}"] = ttid
                    } else if (payload.q0) {
                        io.sentry.react.i_2.a["ttfd-${payload.s0}"] = ttid
                    } else {
                        logger.log(SentryLevel.DEBUG, "[TimeToDisplay] display type removed before frame was rendered.")
                    }
                }
            }
            23 -> {
                // Retries only while the task is not completed. Each attempt logs the retry count
                // and waits on the recorder's setup future, then runs IndexedRunnable(info,
                // request, timebase, 24) on the recorder's executor.
                val info = (payload as RetryHandle).task
                if (!info.completed) {
                    LogFilter.debug("Recorder", "Retry setupVideo #" + info.retryCount)
                    val request = info.request
                    val timebase = info.timebase
                    val recorder = info.recorder
                    recorder.setupFuture().addListener(IndexedRunnable(info, request, timebase, 24), recorder.executor)
                }
            }
            24 -> {
                payload as RecordingController
                payload.refresh()
            }
            25 -> {
                payload as RecordingSession
                // Resolves the completer with a null value.
                payload.completer.set(null)
            }
            26 -> {
                payload as FrameScheduler
                // Only resets the flag; nothing else runs here.
                payload.scheduled = false
            }
            27 -> {
                payload as PendingAction
                payload.perform()
            }
            28 -> {
                payload as ComposeHostView

                // Each step has its own trace section and try/finally, so the section ends even if
                // the step throws. Layout finishes before semantics are checked.
                Trace.beginSection("measureAndLayout")
                try {
                    payload.measureAndLayoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    payload.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The pending flag is cleared only after both steps return, so an exception leaves
                // it true.
                payload.measureAndLayoutPending = false
            }
            else -> {
                // Any other kind, negative values included, expects a DeferredWork payload and
                // runs it through DeferredWork.execute.
                DeferredWork.execute(payload as DeferredWork)
            }
        }
    }
}
