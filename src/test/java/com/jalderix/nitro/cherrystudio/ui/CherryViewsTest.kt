/*
 * Robolectric tests of the two Cherry view managers the app's React host registers. One is a menu
 * view that opens a PopupMenu on long press or when JavaScript calls showMenu; the other is a
 * background-press view that reports taps outside exclusion views. Each test starts MainActivity
 * in @Before and creates a view through the host's manager with tag 7, as Fabric would. It then
 * sends synthetic touches, drives the main looper, and reads the popup through Robolectric's
 * shadow and JavaScript-bound events through a listener.
 */
package com.jalderix.nitro.cherrystudio.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.StateWrapperImpl
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.UIManagerHelper
import com.jalderix.nitro.cherrystudio.R
import com.jalderix.nitro.cherrystudio.ui.views.NitroViewProps
import loader.NativeLibraryState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CherryViewsTest {
  private lateinit var activity: MainActivity
  private lateinit var host: ReactHostImpl
  private lateinit var context: ThemedReactContext

  @Before
  fun start() {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.reactHost as ReactHostImpl
    // A themed context for surface 1 of module main wraps the live React context, so the managers
    // can create views in it.
    context = ThemedReactContext(host.currentReactContext as ReactApplicationContext, activity, "main", 1)
  }

  /** The started host's view manager of [name] makes a view with tag 7 and [props], as Fabric mounts it, shown on the screen. */
  @Suppress("UNCHECKED_CAST")
  private fun create(name: String, props: Map<String, Any?> = emptyMap()): Pair<ViewManager<View, Any>, ViewGroup> {
    // single throws unless exactly one manager has the name.
    val manager = host.viewManagers.map { it as ViewManager<View, Any> }.single { it.getName() == name }
    val view = manager.createView(7, context, ReactStylesDiffMap(props), StateWrapperImpl(props)) as ViewGroup
    // A 400 x 400 layout puts the default touch point (50, 50) inside the view.
    activity.setContentView(view, ViewGroup.LayoutParams(400, 400))
    view.layout(0, 0, 400, 400)
    return manager to view
  }

  private fun touch(view: View, action: Int, x: Float = 50f, y: Float = 50f) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
  }

  private fun item(id: String, group: String = "main", checked: NativeMenuCheckedState = NativeMenuCheckedState.NONE,
                   destructive: Boolean = false, disabled: Boolean = false) =
    NativeMenuItem(group, checked, destructive, disabled, NativeMenuIcon.NONE, id, "Label $id")

  /** The events the host's dispatcher sends to JavaScript from now on. */
  private fun jsEvents() = ArrayList<NitroViewProps.CallbackEvent>().also { events ->
    UIManagerHelper.f(host.currentReactContext!!).addListener { if (it is NitroViewProps.CallbackEvent) events.add(it) }
  }

  @Test
  fun packageLoadsItsLibraryAndGivesTheHostBothViewManagers() {
    assertTrue(NativeLibraryState.loaded)
    assertEquals(listOf("CherryMenuView", "CherryBackgroundPressView"),
      host.viewManagers.map { (it as ViewManager<*, *>).getName() }.filter { it.startsWith("Cherry") })
  }

  @Test
  fun longPressOpensTheMenuGivenByPropsAndAPickReachesJavaScript() {
    val events = jsEvents()
    val items = listOf(
      mapOf("group" to "main", "checked" to "none", "destructive" to false, "disabled" to false, "icon" to "none", "id" to "copy", "label" to "Copy"),
      mapOf("group" to "danger", "checked" to "none", "destructive" to true, "disabled" to false, "icon" to "branch", "id" to "delete", "label" to "Delete"))
    val (_, view) = create("CherryMenuView", mapOf("items" to items, "trigger" to "longPress", "onAction" to mapOf("f" to "onAction")))
    // A child that records and consumes each action it receives, showing what the menu view lets
    // through to its children.
    val child = object : View(activity) {
      val seen = ArrayList<Int>()
      override fun dispatchTouchEvent(event: MotionEvent): Boolean { seen.add(event.actionMasked); return true }
    }
    view.addView(child)
    child.layout(0, 0, 400, 400)
    touch(view, MotionEvent.ACTION_DOWN)
    // Advancing the clock past the long-press timeout fires the long press while the finger is
    // still down.
    ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
    touch(view, MotionEvent.ACTION_UP)
    // The children saw the press start and then its cancel, never the up.
    assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), child.seen)
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    assertEquals(2, popup.menu.size())
    // Group danger, the second group listed, gets group id 1.
    assertEquals(1, popup.menu.getItem(1).groupId)
    // Picking Delete through the click listener must send exactly one onAction event with the
    // item's id, from the view with tag 7.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
    assertEquals(listOf("onAction" to mapOf("id" to "delete")), events.map { it.getEventName() to it.arguments })
    assertEquals(7, events[0].viewTag)
  }

  @Test
  fun tapMenuOpensWhenJavaScriptCallsShowMenuAndAPickReachesJavaScript() {
    val events = jsEvents()
    val items = listOf(mapOf("group" to "main", "checked" to "none", "destructive" to false, "disabled" to false, "icon" to "none", "id" to "copy", "label" to "Copy"))
    create("CherryMenuView", mapOf("items" to items, "trigger" to "tap", "onAction" to mapOf("f" to "onAction")))
    // JavaScript's thread calls the view's method by tag and name; it runs on the UI thread.
    thread { NitroViewProps.call(7, "showMenu") }.join()
    // The call is posted to the UI thread, so the main looper must run before the popup exists.
    ShadowLooper.idleMainLooper()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
    assertEquals(listOf("onAction" to mapOf("id" to "copy")), events.map { it.getEventName() to it.arguments })
  }

  @Test
  fun tapTriggerLetsTouchesThroughAndDisabledOrCheckedItemsShowSo() {
    val (_, view) = create("CherryMenuView")
    // The view keeps its hybrid menu object under this tag, which lets the test set its fields
    // directly.
    val menu = view.getTag(R.id.view_props_state_center_tag) as HybridCherryMenuView
    // Switching to LONGPRESS and back checks that a tap trigger undoes the long-press handling:
    // holding past the timeout then opens no popup.
    menu.trigger = NativeMenuTrigger.LONGPRESS
    menu.trigger = NativeMenuTrigger.TAP
    touch(view, MotionEvent.ACTION_DOWN)
    ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
    assertNull(ShadowPopupMenu.getLatestPopupMenu())
    menu.items = arrayOf(item("on", checked = NativeMenuCheckedState.ON), item("off", disabled = true))
    menu.showMenu()
    val shown = ShadowPopupMenu.getLatestPopupMenu().menu
    // A checked ON item is shown checkable and checked; the NONE one is not checkable and, being
    // disabled, not enabled either.
    assertTrue(shown.getItem(0).isCheckable && shown.getItem(0).isChecked)
    assertFalse(shown.getItem(1).isCheckable || shown.getItem(1).isEnabled)
  }

  @Test
  fun backgroundTapReachesJavaScriptUnlessInAnExclusionOrDisabled() {
    val events = jsEvents()
    val props = mapOf("enabled" to true, "mode" to "background", "onBackgroundPress" to mapOf("f" to "onBackgroundPress"))
    val (manager, view) = create("CherryBackgroundPressView", props)
    val excluded = CherryBackgroundPressView(activity).apply { mode = BackgroundPressMode.EXCLUSION }
    view.addView(excluded)
    // The exclusion covers the bottom-right quadrant, so a tap at (50, 50) counts and one at (300,
    // 300) does not.
    excluded.layout(200, 200, 400, 400)
    touch(view, MotionEvent.ACTION_DOWN); touch(view, MotionEvent.ACTION_UP)
    touch(view, MotionEvent.ACTION_DOWN, 300f, 300f); touch(view, MotionEvent.ACTION_UP, 300f, 300f)
    val disabled = props + ("enabled" to false)
    // With enabled false, the third tap sends nothing, which leaves exactly one onBackgroundPress.
    manager.updateState(view, ReactStylesDiffMap(disabled), StateWrapperImpl(disabled))
    touch(view, MotionEvent.ACTION_DOWN); touch(view, MotionEvent.ACTION_UP)
    assertEquals(listOf("onBackgroundPress"), events.map { it.getEventName() })
  }

  @Test
  fun droppingTheViewClosesItsMenuAndStateForAStrangeViewFails() {
    val (manager, view) = create("CherryMenuView")
    val menu = view.getTag(R.id.view_props_state_center_tag) as HybridCherryMenuView
    menu.items = arrayOf(item("copy"))
    menu.showMenu()
    // Dropping the view must dismiss the popup it showed.
    manager.onDropViewInstance(view)
    assertFalse(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing)
    // A FrameLayout the manager never created has no state to update, so updateState throws
    // Couldn't find view.
    val error = runCatching { manager.updateState(FrameLayout(activity), ReactStylesDiffMap(emptyMap()), object : StateWrapper {}) }
    assertTrue(error.exceptionOrNull()!!.message!!.startsWith("Couldn't find view"))
  }

  /**
   * Typed to ShadowPopupMenu, so the tests can read isShowing and the click listener.
   */
  private fun shadowOf(popup: android.widget.PopupMenu): ShadowPopupMenu = org.robolectric.Shadows.shadowOf(popup)
}
