/*
 * Checks work started by the app and run by DispatchTask: the worklets UI scheduler, a
 * cache-directory cleanup, and restoring a previous session replay from its on-disk cache. The
 * replay helper writes the cache layout the integration reads, a persisted replay id and a
 * replay_<id> folder with segment properties and two frames, and records every replay given to
 * captureReplay. Tests then assert on that list, on previousReplayId and on which files remain.
 */
package com.swmansion.worklets

import android.os.Looper
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import io.sentry.Hint
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.capture.ReplayEvent
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    /**
     * 32 hex-digit replay id, written to the scope cache and used in the replay folder name.
     */
    private val id = "0123456789abcdef0123456789abcdef"

    @Test
    fun workletJobsRunOnTheUiThreadThroughTheStartedAppsSchedulerUntilInvalidated() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val module = (activity.reactHost as ReactHostImpl).nativeModules["WorkletsModule"] as WorkletsModule
        val ranOn = ArrayList<Thread>()
        // Scheduled from a background thread that is joined, so the job is queued but has not run
        // until the main looper is idled.
        Thread { module.uiScheduler.scheduleOnUI { ranOn.add(Thread.currentThread()) } }.apply { start(); join() }
        assertTrue(ranOn.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // The job ran on the main looper's thread, not the scheduling thread.
        assertEquals(listOf(Looper.getMainLooper().thread), ranOn)
        // After invalidate, new jobs never run: idling leaves the list at one entry.
        module.invalidate()
        module.uiScheduler.scheduleOnUI { ranOn.add(Thread.currentThread()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ranOn.size)
    }

    @Test
    fun cacheCleanupDeletesFilesOlderThanFiveMinutesBeforeStart() {
        val dir = Files.createTempDirectory("cache").toFile()
        // 301,000 and 299,000 ms before the same base time put the two files one second either
        // side of the five-minute (300,000 ms) limit.
        val old = File(dir, "old").apply { writeText("x"); setLastModified(io.sentry.F1_2.f - 301_000) }
        val fresh = File(dir, "fresh").apply { writeText("x"); setLastModified(io.sentry.F1_2.f - 299_000) }
        DispatchTask(6, dir).run()
        assertFalse(old.exists())
        assertTrue(fresh.exists())
    }

    private fun replay(segment: String, captured: MutableList<ReplayEvent>): Pair<ReplayIntegration, File> {
        val cache = Files.createTempDirectory("replay").toFile()
        // replay.json holds the id as a JSON string; after restore the integration reports it as
        // previousReplayId.
        File(cache, ".scope-cache").apply { mkdirs() }.resolve("replay.json").writeText("\"$id\"")
        val dir = File(cache, "replay_$id").apply { mkdirs() }
        File(dir, ".ongoing_segment").writeText(segment)
        // Two empty frames named by time and written out of order; the restored replay starts at
        // the earlier, 1000.
        File(dir, "2000.jpg").writeText("")
        File(dir, "1000.jpg").writeText("")
        val options = SentryOptions().apply { cacheDirPath = cache.path }
        options.persistingScopeObserver = io.sentry.cache.PersistingScopeObserver(options)
        val scopes = object : IScopes {
            override fun captureReplay(event: Any?, hint: Hint) {
                captured.add(event as ReplayEvent)
            }
        }
        return ReplayIntegration(options, scopes) to dir
    }

    @Test
    fun lastBufferReplayIsRestoredFromItsFramesAndSent() {
        val captured = ArrayList<ReplayEvent>()
        val (integration, _) = replay(
            "config.height=800\nconfig.width=400\nconfig.frame-rate=4\nconfig.bit-rate=100000\nsegment.id=3\n" +
                "segment.timestamp=2024-01-01T00:00:00.000Z\nreplay.type=BUFFER\n",
            captured,
        )
        DispatchTask(15, integration).run()
        assertEquals(id, integration.previousReplayId)
        // For a BUFFER replay the restored event is sent as segment 0, not the cached segment 3.
        assertEquals(0, captured.single().segmentId)
        assertEquals(1000L, captured.single().start.time)
        // 1250 = 2000 - 1000 + 250, the span between frames plus one frame interval at 4 fps (1000
        // / 4 = 250 ms).
        assertEquals(1250L, captured.single().durationMillis)
    }

    @Test
    fun replayWithoutSegmentIdIsDeletedAndNotSent() {
        val captured = ArrayList<ReplayEvent>()
        val (integration, dir) = replay(
            "config.height=800\nconfig.width=400\nconfig.frame-rate=4\nconfig.bit-rate=100000\nsegment.id=-1\n" +
                "segment.timestamp=2024-01-01T00:00:00.000Z\nreplay.type=SESSION\n",
            captured,
        )
        DispatchTask(15, integration).run()
        // The folder is deleted, nothing is captured and previousReplayId is left empty.
        assertEquals("", integration.previousReplayId)
        assertFalse(dir.exists())
        assertTrue(captured.isEmpty())
    }
}
