package com.swmansion.rnscreens

import android.view.View
import app.tabs.SelectionSource
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.Q_2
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
import tabevents.NavigationStateEvent
import tabsview.TabsView
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
  private lateinit var activity: MainActivity
  private lateinit var host: ReactHostImpl
  private lateinit var context: ThemedReactContext
  private val events = ArrayList<Event<*>>()

  @Before
  fun start() {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.reactHost as ReactHostImpl
    context = ThemedReactContext(host.currentReactContext as ReactApplicationContext, activity, "main", 2)
    Q_2.f(context).addListener { events.add(it) }
  }

  @Suppress("UNCHECKED_CAST")
  private fun manager(name: String) = host.viewManagers.single { (it as ViewManager<*, *>).getName() == name } as ViewGroupManager<android.view.ViewGroup>

  private fun View.layoutIn(width: Int, height: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
  }

  @Test
  fun formSheetOpensAtItsDetentAndANativeDismissSendsItsEvents() {
    val stackManager = manager("RNSScreenStack")
    val stack = stackManager.createView(3, context, null, null) as ScreenStack
    val window = activity.resources.displayMetrics.heightPixels
    activity.setContentView(stack)
    stack.layoutIn(300, window)
    val props = mapOf("stackPresentation" to "formSheet", "sheetAllowedDetents" to listOf(0.25, 0.5), "sheetInitialDetent" to 1.0)
    val screen = manager("RNSScreen").createView(4, context, ReactStylesDiffMap(props), null) as Screen
    stackManager.addView(stack, screen, 0)
    ShadowLooper.idleMainLooper(ScreenStack.SHEET_ANIMATION_MS + 100, TimeUnit.MILLISECONDS)
    stack.layoutIn(300, window)
    assertEquals(listOf(window - window / 2, window), listOf(screen.top, screen.bottom))
    assertEquals(listOf("topWillAppear", "topAppear"), events.map { it.getEventName() })
    stack.onSheetHidden(screen)
    ShadowLooper.idleMainLooper(ScreenStack.SHEET_ANIMATION_MS + 100, TimeUnit.MILLISECONDS)
    assertEquals(listOf("topWillDisappear", "topDisappear", "topDismiss"), events.drop(2).map { it.getEventName() })
    val dismissed = events.last() as DismissEvent
    assertEquals(listOf("onDismiss", 2, 4, mapOf("isNativeDismiss" to true)), listOf(dismissed.registrationName, dismissed.surfaceId, dismissed.viewTag, dismissed.eventData.toHashMap()))
    assertNull(screen.parent)
  }

  @Test
  fun tappingATabSendsTheNavigationState() {
    val tabsManager = manager("RNSBottomTabs")
    val tabs = tabsManager.createView(9, context, null, null) as TabsView
    listOf("home", "settings").forEachIndexed { i, key ->
      tabsManager.addView(tabs, manager("RNSBottomTabsScreen").createView(10 + i, context, ReactStylesDiffMap(mapOf("tabKey" to key, "title" to key)), null), i)
    }
    tabs.tabBar.getChildAt(1).performClick()
    tabs.tabBar.getChildAt(0).performClick()
    val sent = events.map { it as NavigationStateEvent }
    assertEquals(listOf(listOf(2, 9, "settings", 0, SelectionSource.USER), listOf(2, 9, "home", 1, SelectionSource.USER)),
      sent.map { listOf(it.surfaceId, it.viewTag, it.selectedScreenKey, it.provenance, it.origin) })
  }
}
