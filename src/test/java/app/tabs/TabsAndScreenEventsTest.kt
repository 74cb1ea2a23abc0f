/*
 * Checks the tab views' React Native events and helpers: the dismiss event's names and payload,
 * how a navigation state leaves TabsView through TabsEventEmitter, how TabBarView tells user
 * selections from programmatic ones, and the equality rules of update requests. Events are
 * captured by a stub EventDispatcher that keeps every dispatched event in a list, so a test can
 * insist on exactly one event.
 */
package app.tabs

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.EventDispatcherListener
import events.DismissEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.TabsEventEmitter
import tabevents.NavigationStateEvent
import tabscreen.TabScreen
import tabscreen.TabScreenHolder
import tabsview.TabsView
import themes.ThemedContext
import uievents.ViewEvent

@RunWith(RobolectricTestRunner::class)
class TabsAndScreenEventsTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun dismissEventCarriesItsNamesAndWhetherTheDismissWasNative() {
    // Of the first two arguments only 42 is checked, as the viewTag, and the coalescing key comes
    // out as 0 here.
    val event = DismissEvent(3, 42, true)
    assertEquals(listOf("topDismiss", "onDismiss", 0.toShort(), 42), listOf(event.eventName, event.registrationName, event.coalescingKey, event.viewTag))
    assertEquals(mapOf("isNativeDismiss" to true), event.eventData.toHashMap())
  }

  @Test
  fun navigationStateReachesJsWithTheSurfaceOfTheTabsView() {
    val sent = ArrayList<ViewEvent>()
    // Surface id 5 given here and view tag 9 given to the emitter are the values the event must
    // carry.
    val reactContext = ThemedReactContext(ReactApplicationContext(context), context, "main", 5)
    val tabsView = TabsView(context, TabsEventEmitter(object : EventDispatcher {
      override fun dispatchEvent(event: Event<*>) { sent.add(event as ViewEvent) }

      override fun addListener(listener: EventDispatcherListener) {}
    }, reactContext, 9))
    // The provenance 4 comes from the state and the USER source becomes the event's origin; both
    // pass through unchanged.
    NavigationStateEmitter(TabsNavigationState("settings", 4), true, false, SelectionSource.USER).invoke(tabsView)
    val event = sent.single() as NavigationStateEvent
    assertEquals(listOf(5, 9, "settings", 4, SelectionSource.USER), listOf(event.surfaceId, event.viewTag, event.selectedScreenKey, event.provenance, event.origin))
  }

  @Test
  fun tabBarReportsOnlyUserSelections() {
    var userSelections = 0
    var deferredUpdates = 0
    val container = TabsContainer(context, { deferredUpdates++ }, { userSelections++ })
    val bar = TabBarView(ThemedContext(context), container)
    // Selecting 2 with no source set counts as a user selection. After the source is marked
    // PROGRAMMATIC, selecting 3 is not counted, which leaves userSelections at 1, and the source
    // is reset to null once it has been used.
    bar.setSelectedItemId(2)
    bar.selectionSource = SelectionSource.PROGRAMMATIC
    bar.setSelectedItemId(3)
    assertEquals(listOf(1, 3), listOf(userSelections, bar.selectedItemId))
    assertNull(bar.selectionSource)
    assertTrue(bar.isItemHorizontalTranslationEnabled)
    // The two actions differ, and only one of them calls the deferred-update callback. Afterwards
    // the container has a layout request pending.
    DeferredTabAction(container, 0).run()
    DeferredTabAction(container, 1).run()
    assertEquals(1, deferredUpdates)
    assertTrue(container.isLayoutRequested)
  }

  @Test
  fun tabScreenFunctionsMatchByIdentityAndSetIcons() {
    val screen = TabScreen(context)
    // The predicate matches a holder only when it holds this very TabScreen instance, so a second,
    // new screen does not match.
    val predicate = FunctionPredicate(0, TabScreenFunction(screen, 0))
    assertTrue(predicate.test(TabScreenHolder(screen)))
    assertTrue(!predicate.test(TabScreenHolder(TabScreen(context))))
    val icon = android.graphics.drawable.ColorDrawable()
    // Function 3 stores the drawable as the screen's selected icon.
    TabScreenFunction(screen, 3).invoke(icon)
    assertSame(icon, screen.selectedIcon)
  }

  @Test
  fun updateRequestsDifferByOriginAndNeedAKeyToHash() {
    val user = TabsNavigationStateUpdateRequest("a", 1, SelectionSource.USER)
    assertEquals(user, TabsNavigationStateUpdateRequest("a", 1, SelectionSource.USER))
    assertNotEquals(user, TabsNavigationStateUpdateRequest("a", 1, SelectionSource.PROGRAMMATIC))
    assertEquals("TabsNavigationStateUpdateRequest(selectedScreenKey=a, baseProvenance=1, actionOrigin=USER)", user.toString())
    // A null key makes hashCode throw NullPointerException, while the equality and toString checks
    // above use a non-null key.
    assertTrue(runCatching { TabsNavigationStateUpdateRequest(null, 1, SelectionSource.USER).hashCode() }.exceptionOrNull() is NullPointerException)
  }
}
