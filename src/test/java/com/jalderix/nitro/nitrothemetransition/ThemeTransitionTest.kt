/*
 * Robolectric test that a ThemeTransition made through the hybrid object registry covers the
 * activity window with an overlay between begin and commit or abort. For a fade and a hexagon
 * circular reveal, it checks that the overlay reaches full progress and that the commit settles
 * only after the duration, with no overlay left. After an abort, the overlay is gone and a commit
 * rejects.
 */
package com.jalderix.nitro.nitrothemetransition

import android.os.SystemClock
import android.view.ViewGroup
import com.cyroria.cherrystudio_app.MainActivity
import com.jalderix.nitro.core.HybridObjectRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThemeTransitionTest {
  @Test
  fun createdByNameItCoversTheWindowUntilCommittedOrAborted() {
    val decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView as ViewGroup
    // Only TransitionOverlay children of the decor view count, so other window content is ignored.
    fun overlays() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<TransitionOverlay>()
    fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    val transition = HybridObjectRegistry.createHybridObject("ThemeTransition") as HybridThemeTransitionSpec
    val fade = ThemeTransitionOptions(ThemeTransitionKind.FADE, 300.0, 0.0, 0.0, 2.0, ThemeTransitionDirection.TOP, 0.0,
      ThemeTransitionShape.CIRCLE, ThemeTransitionBlurStyle.UNIFORM, 0.0)
    val reveal = fade.copy(kind = ThemeTransitionKind.CIRCULARREVEAL, durationMs = 500.0, originX = 40.0, originY = 80.0,
      shape = ThemeTransitionShape.HEXAGON)
    for (options in listOf(fade, reveal)) {
      assertTrue(transition.begin())
      val overlay = overlays().single()
      val start = SystemClock.uptimeMillis()
      // Each frame moves the clock on by a frame (15 ms); at the end the overlay is gone.
      val settled = ArrayList<Pair<Long, Int>>()
      // Records, when the commit settles, the elapsed clock time and how many overlays remain.
      transition.commit(options).then { settled.add(SystemClock.uptimeMillis() - start to overlays().size) }
      assertTrue(settled.isEmpty())
      idle(10)
      assertEquals(1f, overlay.progress)
      // For the 300 ms fade, settling must come no earlier than 330 ms on the clock.
      assertTrue(settled.single().first >= options.durationMs + 30 && settled.single().second == 0)
    }
    // Aborted, the overlay is gone and there is nothing left to commit.
    assertTrue(transition.begin())
    transition.abort()
    var error: Throwable? = null
    // With nothing begun, the commit rejects with IllegalStateException.
    transition.commit(fade).catch { error = it }
    idle(10)
    assertTrue(overlays().isEmpty() && error is IllegalStateException)
  }
}
