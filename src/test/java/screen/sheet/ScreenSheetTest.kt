/*
 * Tests ScreenSheetController on a form-sheet Screen: the animator listeners that set its
 * animating flag, and the translation it applies for keyboard offset, content height and window
 * height. The screen helper sets the detents, gives the fragment a window height (2000 by default,
 * or null) and lays the screen out from top 1000 to 2000 in a FrameLayout.
 */
package screen.sheet

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screens.Screen
import screens.ScreenFragment
import screens.SheetDetents

@RunWith(RobolectricTestRunner::class)
class ScreenSheetTest {
  private val context = RuntimeEnvironment.getApplication()

  /** A form-sheet screen in a 2000 px window, laid out at the bottom of its parent. */
  private fun screen(detents: List<Double>, windowHeight: Int? = 2000) = Screen(context).apply {
    sheetDetents = SheetDetents(detents)
    fragment = ScreenFragment(WindowDimensions(windowHeight))
    FrameLayout(context).addView(this)
    layout(0, 1000, 1080, 2000)
  }

  @Test
  fun sheetAnimationMarksAnimatingAndSettleListenerMovesTheTopEdge() {
    val screen = screen(listOf(0.5))
    val controller = ScreenSheetController(screen)
    val set = AnimatorSet().apply { play(ValueAnimator.ofFloat(0f, 1f).setDuration(100)) }
    // With true, the listeners mark the controller animating while the set runs.
    controller.addAnimatorListeners(set, true, screen.fragment as ScreenFragment)
    val behavior = BottomSheetBehavior()
    // The settle listener hands the 700 px height to the behavior's m and moves the screen's top
    // edge.
    set.addListener(SheetSettleListener(behavior, 700, controller))
    set.start()
    assertTrue(controller.animating)
    assertEquals(700, behavior.m)
    // The top edge moves to 2000 - 700 = 1300 as soon as the set starts.
    assertEquals(1300, screen.top)
    // Idling 200 ms runs the 100 ms animation to its end, so the end callbacks fire.
    ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
    assertFalse(controller.animating)
    assertEquals(2, screen.sheetSettledCount)
  }

  @Test
  fun keyboardOffsetUsesTheHighestDetent() {
    val screen = screen(listOf(0.3, 0.9))
    val controller = ScreenSheetController(screen).apply { sheetHeight = 1800; peekHeight = 300; bottomInset = 100 }
    controller.applyTranslation(-50f)
    // The 0.9 detent is 1800 px of 2000, so at most 200 px move, less the peek's 200 above the inset.
    assertEquals(-50f, screen.translationY, 0f)
  }

  @Test
  fun fitToContentsSheetUsesTheContentHeight() {
    // A detent of -1.0 asks for a sheet that fits its contents.
    val screen = screen(listOf(-1.0))
    screen.contentWrapper = FrameLayout(context).apply { layout(0, 0, 1080, 1500) }
    ScreenSheetController(screen).apply { sheetHeight = 1500 }.applyTranslation(0f)
    // -500 is the screen's laid-out height of 1000 less the 1500 px content.
    assertEquals(-500f, screen.translationY, 0f)
  }

  @Test
  fun missingWindowHeightFailsButAnEmptySheetOnlyTranslates() {
    val screen = screen(listOf(0.5), windowHeight = null)
    val controller = ScreenSheetController(screen)
    // With sheetHeight left unset, the offset passes through even though the window height is
    // missing.
    controller.applyTranslation(10f)
    assertEquals(10f, screen.translationY, 0f)
    controller.sheetHeight = 500
    // Once there is a sheet height, the controller needs the window height and throws
    // IllegalStateException without it.
    val error = runCatching { controller.applyTranslation(10f) }.exceptionOrNull()
    assertTrue(error is IllegalStateException && error.message!!.contains("window height"))
  }
}
