/*
 * Checks TransitionHolder and TransitionCallback, which track window-inset animations for a
 * container. The holder inserts its own hidden view into the container and mirrors the container's
 * background colour. Its callback counts system-bar animations on a TransitionEntry and ignores
 * IME ones, while a callback built from a handler and an owner counts IME animations instead.
 */
package app.container.transition

import Ac.o_2
import Ac.r_2
import android.content.res.Configuration
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zc.H_2
import zc.p_2
import zc.v_2

@RunWith(RobolectricTestRunner::class)
class TransitionHolderTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun holderWatchesContainerInsetsAndColour() {
    val container = FrameLayout(context).apply { setBackgroundColor(0xFF112233.toInt()) }
    val holder = TransitionHolder(container)
    // The holder's view is added as the container's first child and starts out GONE.
    assertSame(holder.view, container.getChildAt(0))
    assertEquals(View.GONE, holder.view.visibility)
    assertEquals(0xFF112233.toInt(), holder.backgroundColor)
    val insets = WindowInsets.Builder()
      .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 60, 0, 0))
      .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 40))
      .setInsets(WindowInsets.Type.tappableElement(), Insets.of(0, 0, 0, 90))
      .build()
    holder.view.dispatchApplyWindowInsets(insets)
    // Top comes from the status bars (60); bottom is 90, the tappable-element inset, not the
    // navigation bars' 40.
    assertEquals(listOf(60, 90), listOf(holder.startState.top, holder.startState.bottom))
    container.setBackgroundColor(0xFF445566.toInt())
    // A configuration change makes the holder read the container's colour again.
    holder.view.dispatchConfigurationChanged(Configuration())
    assertEquals(0xFF445566.toInt(), holder.backgroundColor)
  }

  @Test
  fun systemBarAnimationsCountPerEntryAndImeAnimationsAreIgnored() {
    val holder = TransitionHolder(FrameLayout(context))
    val entry = TransitionEntry(holder, ArrayList<Any>())
    val callback = ViewCompat.a[holder.view] as TransitionCallback
    // In WindowInsetsCompat.Type, 2 is the navigation-bars mask and 8 is the IME mask.
    val bars = WindowInsetsAnimationCompat(2, 0.3f)
    val ime = WindowInsetsAnimationCompat(8, 0.3f)
    callback.onPrepare(bars)
    callback.onPrepare(ime)
    assertEquals(1, entry.pendingCount)
    callback.onStart(bars, WindowInsetsAnimationCompat.BoundsCompat(androidx.core.graphics.Insets(0, 10, 0, 0), androidx.core.graphics.Insets(0, 50, 0, 30)))
    // onStart stores the top inset of the lower bound (10) for that animation.
    assertEquals(10, (callback.map as HashMap<*, *>)[bars])
    callback.onProgress(WindowInsetsCompat(mapOf(2 to androidx.core.graphics.Insets(0, 0, 0, 30))), listOf(bars))
    callback.onEnd(bars)
    callback.onEnd(ime)
    // After both ends the count is back to 0, and the bar animation's map entry is gone.
    assertEquals(0, entry.pendingCount)
    assertTrue((callback.map as HashMap<*, *>).isEmpty())
  }

  @Test
  fun sheetKeyboardCallbackCountsImeAnimationsAndMarksTheFooter() {
    val coordinator = o_2()
    val footer = v_2()
    val handler = r_2(p_2(coordinator, footer))
    val owner = H_2(coordinator)
    val callback = TransitionCallback(handler, owner)
    val ime = WindowInsetsAnimationCompat(8, 0.5f)
    callback.onPrepare(ime)
    assertEquals(1, coordinator.b)
    assertTrue(footer.o0)
    val insets = WindowInsetsCompat(mapOf(8 to androidx.core.graphics.Insets(0, 0, 0, 700)))
    assertSame(insets, callback.onProgress(insets, listOf(ime)))
    assertSame(insets, handler.lastInsets)
    callback.onEnd(ime)
    // A second end for the same animation leaves the count at 0 rather than taking it below.
    callback.onEnd(ime)
    assertEquals(0, coordinator.b)
    assertEquals(listOf(false, 3), listOf(footer.o0, coordinator.updates))
  }
}
