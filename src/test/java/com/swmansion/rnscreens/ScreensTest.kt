/*
 * Drives the screen-stack and bottom-tabs view managers inside a Robolectric-started activity,
 * then checks view geometry and the events they dispatch. Each test gets a fresh activity and
 * ThemedReactContext from start(), and every dispatched event is appended to the shared events
 * list, so assertions read events in dispatch order. Sheet tests build a stack as tall as the
 * display, present a form-sheet screen, idle the main looper past the sheet animation and lay out
 * again before reading bounds. Tab tests build a two-tab view and check which tab screen is
 * attached to the content container.
 */
package com.swmansion.rnscreens

import android.view.View
import android.widget.FrameLayout
import app.tabs.SelectionSource
import app.tabs.TabsNavigationState
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.Event
import events.DismissEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import screens.Screen
import screens.ScreenStack
import screens.SheetDetentChangedEvent
import tabevents.NavigationStateEvent
import tabscreen.TabScreen
import tabsview.TabsView
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
  private lateinit var activity: MainActivity
  private lateinit var host: ReactHostImpl
  private lateinit var context: ThemedReactContext
  /**
   * Collects every event passed to the listener, in dispatch order; tests slice it by position
   * (drop(2), last()) or by type, so one extra event changes those assertions.
   */
  private val events = ArrayList<Event<*>>()

  @Before
  fun start() {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.reactHost as ReactHostImpl
    // Surface id 2 set here is the surfaceId that the dismiss and navigation-state assertions
    // expect.
    context = ThemedReactContext(host.currentReactContext as ReactApplicationContext, activity, "main", 2)
    // Registered before any view is created, so the first appear events are captured too.
    UIManagerHelper.f(context).addListener { events.add(it) }
  }

  @Suppress("UNCHECKED_CAST")
  private fun manager(name: String) = host.viewManagers.single { (it as ViewManager<*, *>).getName() == name } as ViewGroupManager<android.view.ViewGroup>

  /**
   * EXACTLY specs plus layout at the origin run measure and layout synchronously, without waiting
   * for a real layout pass.
   */
  private fun View.layoutIn(width: Int, height: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
  }

  /**
   * Display height in pixels; the stack is laid out this tall, so sheet bounds are asserted
   * against it.
   */
  private val window get() = activity.resources.displayMetrics.heightPixels

  /** A stack filling the activity, with a form sheet made from props (and its content) presented and settled. */
  private fun presentSheet(props: Map<String, Any>, content: View? = null): Pair<ScreenStack, Screen> {
    // Tag 3 for the stack and tag 4 for the screen; the sheet's events are asserted with viewTag
    // 4.
    val stack = manager("RNSScreenStack").createView(3, context, null, null) as ScreenStack
    activity.setContentView(stack)
    // The stack already has its 300 by window bounds before the screen is attached.
    stack.layoutIn(300, window)
    // Map plus keeps the right-hand entry, so stackPresentation is always formSheet even if props
    // carries another value.
    val screen = manager("RNSScreen").createView(4, context, ReactStylesDiffMap(props + ("stackPresentation" to "formSheet")), null) as Screen
    // Content is added to the screen before the screen joins the stack.
    if (content != null) manager("RNSScreen").addView(screen, content, 0)
    manager("RNSScreenStack").addView(stack, screen, 0)
    settle(stack)
    return stack to screen
  }

  private fun settle(stack: ScreenStack) {
    // Runs the main looper 100 ms past the sheet animation so its posted callbacks finish, then
    // lays the stack out again so the settled sheet bounds apply.
    ShadowLooper.idleMainLooper(ScreenStack.SHEET_ANIMATION_MS + 100, TimeUnit.MILLISECONDS)
    stack.layoutIn(300, window)
  }

  @Test
  fun formSheetOpensAtItsDetentAndANativeDismissSendsItsEvents() {
    // Detents 0.25 and 0.5 with initial index 1 open the sheet at half height: for an 800 px
    // window, top = 800 - 400 = 400.
    val (stack, screen) = presentSheet(mapOf("sheetAllowedDetents" to listOf(0.25, 0.5), "sheetInitialDetent" to 1.0))
    assertEquals(listOf(window - window / 2, window), listOf(screen.top, screen.bottom))
    assertEquals(listOf("topWillAppear", "topAppear"), events.map { it.getEventName() })
    // Reports a native hide of the sheet; the disappear and dismiss events arrive only after the
    // looper runs past the animation.
    stack.onSheetHidden(screen)
    ShadowLooper.idleMainLooper(ScreenStack.SHEET_ANIMATION_MS + 100, TimeUnit.MILLISECONDS)
    // drop(2) skips the two appear events checked above.
    assertEquals(listOf("topWillDisappear", "topDisappear", "topDismiss"), events.drop(2).map { it.getEventName() })
    val dismissed = events.last() as DismissEvent
    // The dismiss event carries surface 2 and tag 4, and isNativeDismiss is true for a dismiss
    // started through onSheetHidden.
    assertEquals(listOf("onDismiss", 2, 4, mapOf("isNativeDismiss" to true)), listOf(dismissed.registrationName, dismissed.surfaceId, dismissed.viewTag, dismissed.eventData.toHashMap()))
    assertNull(screen.parent)
  }

  @Test
  fun fitToContentsSheetIsAsTallAsItsContentAndLiftedOverABottomInset() {
    // Content 120 px high, with match-parent (-1) width.
    val content = View(activity).apply { layoutParams = FrameLayout.LayoutParams(-1, 120) }
    val (stack, screen) = presentSheet(mapOf("sheetAllowedDetents" to listOf(-1.0)), content)
    // With detent -1 the sheet spans exactly its content, window - 120 to window, and has no lift
    // while nothing hides the stack's bottom.
    assertEquals(listOf(window - 120, window, 0f), listOf(screen.top, screen.bottom, screen.translationY))
    // The stack's parent now ends 100 px higher, hiding the stack's bottom: the sheet is lifted above it.
    val parent = stack.parent as View
    // Only the parent's bottom moves up 100 px; the stack is still laid out at full window height.
    parent.layout(parent.left, parent.top, parent.right, parent.bottom - 100)
    stack.requestLayout()
    stack.layoutIn(300, window)
    // The lift is applied as translationY, leaving the layout bounds unchanged.
    assertEquals(-100f, screen.translationY, 0f)
  }

  @Test
  fun fitToContentsSheetPresentedBeforeItsContentOpensEmptyThenTakesTheContentsHeight() {
    val (stack, screen) = presentSheet(mapOf("sheetAllowedDetents" to listOf(-1.0)))
    // With no content yet, the fit-to-contents sheet has zero height and sits on the bottom edge.
    assertEquals(listOf(window, window), listOf(screen.top, screen.bottom))
    manager("RNSScreen").addView(screen, View(activity).apply { layoutParams = FrameLayout.LayoutParams(-1, 120) }, 0)
    // Content added after presentation takes effect only after another settle.
    settle(stack)
    assertEquals(listOf(window - 120, window), listOf(screen.top, screen.bottom))
  }

  @Test
  fun sheetMovedToAnotherDetentSettlesThereAndTellsJs() {
    val (stack, screen) = presentSheet(mapOf("sheetAllowedDetents" to listOf(0.25, 0.5), "sheetInitialDetent" to 1.0))
    // A native move to detent index 0, the 0.25 detent.
    stack.onSheetDetentChanged(screen, 0)
    settle(stack)
    // toInt truncates 0.25 * window: for an 801 px window top = 801 - 200 = 601.
    assertEquals(listOf(window - (0.25 * window).toInt(), window, 0f), listOf(screen.top, screen.bottom, screen.translationY))
    val event = events.filterIsInstance<SheetDetentChangedEvent>().single()
    // index is sent as a double; single() also checks that exactly one detent event was sent.
    assertEquals(listOf("topSheetDetentChanged", 4, mapOf("index" to 0.0, "isStable" to true)), listOf(event.eventName, event.viewTag, event.eventData.toHashMap()))
  }

  @Test
  fun sheetWithoutDetentsOpensFull() {
    val (_, screen) = presentSheet(emptyMap())
    // Empty props give no detents, and the sheet covers the full height from 0.
    assertEquals(listOf(0, window), listOf(screen.top, screen.bottom))
  }

  /** A tabs view in the activity with the tab screens "home" and "settings". */
  private fun tabsView(): Pair<TabsView, List<TabScreen>> {
    // Tag 9 is the viewTag asserted on navigation-state events.
    val tabs = manager("RNSBottomTabs").createView(9, context, null, null) as TabsView
    // Screens get tags 10 and 11 and are added at indexes 0 and 1, so tab bar child i belongs to
    // screen i.
    val screens = listOf("home", "settings").mapIndexed { i, key ->
      (manager("RNSBottomTabsScreen").createView(10 + i, context, ReactStylesDiffMap(mapOf("tabKey" to key, "title" to key)), null) as TabScreen)
        .also { manager("RNSBottomTabs").addView(tabs, it, i) }
    }
    activity.setContentView(tabs)
    return tabs to screens
  }

  /**
   * Keys of tab screens whose parent is the content container, i.e. the tabs currently shown.
   */
  private fun TabsView.shown() = tabs.filter { it.parent === container }.map { it.tabKey }

  @Test
  fun tappingATabShowsItsScreenAndSendsTheNavigationState() {
    val (tabs, _) = tabsView()
    // The first tab added is shown at start without a navigation event, as the sent list below
    // holds only the two clicks.
    assertEquals(listOf("home"), tabs.shown())
    tabs.tabBar.getChildAt(1).performClick()
    assertEquals(listOf("settings"), tabs.shown())
    tabs.tabBar.getChildAt(0).performClick()
    assertEquals(listOf("home"), tabs.shown())
    val sent = events.filterIsInstance<NavigationStateEvent>()
    // Each click sends surface 2, tag 9, the new key, USER as origin, and a provenance of 0 for
    // the first change and 1 for the second.
    assertEquals(listOf(listOf(2, 9, "settings", 0, SelectionSource.USER), listOf(2, 9, "home", 1, SelectionSource.USER)),
      sent.map { listOf(it.surfaceId, it.viewTag, it.selectedScreenKey, it.provenance, it.origin) })
  }

  @Test
  fun jsSelectsATabOnTheStateItSawAndAStaleRequestIsRefused() {
    val (tabs, _) = tabsView()
    // Clicking the already selected tab still sends one navigation event with provenance 0, which
    // the requests below use as their base.
    tabs.tabBar.getChildAt(0).performClick()
    fun request(key: String, base: Double) {
      // A JS selection arrives as the navStateRequest prop carrying the provenance JS last saw;
      // the looper is idled so any work posted by the update runs.
      manager("RNSBottomTabs").updateProperties(tabs, ReactStylesDiffMap(mapOf("navStateRequest" to mapOf("selectedScreenKey" to key, "baseProvenance" to base))))
      ShadowLooper.idleMainLooper()
    }
    // Base 0 matches the current provenance, so the request is applied and provenance becomes 1.
    request("settings", 0.0)
    assertEquals(listOf("settings"), tabs.shown())
    // selectedItemId here equals the index of the selected tab, 1.
    assertEquals(1, tabs.tabBar.selectedItemId)
    val selected = events.filterIsInstance<NavigationStateEvent>().last()
    assertEquals(listOf("settings", 1, SelectionSource.PROGRAMMATIC), listOf(selected.selectedScreenKey, selected.provenance, selected.origin))
    // Base 0 is now stale against provenance 1: the shown tab stays, no navigation event is added,
    // and a single refusal event holds the current state and the refused key.
    request("home", 0.0)
    assertEquals(listOf("settings"), tabs.shown())
    assertEquals(2, events.filterIsInstance<NavigationStateEvent>().size)
    val refused = events.filterIsInstance<Wc.b_2>().single()
    assertEquals(listOf(TabsNavigationState("settings", 1), "home"), listOf(refused.navState, refused.screenName))
  }

  @Test
  fun removedTabIsGone() {
    val (tabs, screens) = tabsView()
    // Removing index 0 takes home out of the tab list and the tab bar, shows settings, and
    // detaches the removed screen.
    manager("RNSBottomTabs").removeViewAt(tabs, 0)
    assertEquals(listOf("settings"), tabs.tabs.map { it.tabKey })
    assertEquals(1, tabs.tabBar.childCount)
    assertEquals(listOf("settings"), tabs.shown())
    assertNull(screens[0].parent)
  }
}
