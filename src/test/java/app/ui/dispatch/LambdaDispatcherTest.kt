/*
 * Exercises LambdaDispatcher, whose second constructor argument in these tests decides what invoke
 * does with the first and third. With 10 it updates a switch state and calls a worklet, with 3 it
 * sends a tabs navigation event, and with 21 and 23 it writes log and session rows through the
 * metrics database's data-access objects.
 */
package app.ui.dispatch

import android.database.DatabaseUtils
import app.appmetrics.bindings.LogRecord
import app.tabs.TabsNavigationState
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.EventDispatcherListener
import expo.modules.appmetrics.storage.MetricsDatabase
import expo.modules.ui.SyncSwitchProps
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.TabsEventEmitter
import tabsview.TabsView

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun switchChangeUpdatesStateBeforeTheWorklet() {
        val state = ObservableState(false)
        val seen = ArrayList<Any?>()
        // The worklet records its argument together with the state's value at the moment it runs.
        val props = SyncSwitchProps().apply { onCheckedChangeSync = WorkletCallback { seen.add(listOf(it, state.value)) } }
        LambdaDispatcher(state, 10, props).invoke(true)
        // Getting true, true shows that the state was set before the worklet ran.
        assertEquals(listOf(listOf(true, true)), seen)

        // Without a worklet callback, the state still takes the new value.
        LambdaDispatcher(state, 10, SyncSwitchProps()).invoke(false)
        assertEquals(false, state.value)
    }

    @Test
    fun navigationStateEventGoesOutWithTheTabsViewSurfaceAndTag() {
        val context = RuntimeEnvironment.getApplication()
        val sent = ArrayList<Event<*>>()
        val dispatcher = object : EventDispatcher {
            override fun dispatchEvent(event: Event<*>) { sent.add(event) }

            override fun addListener(listener: EventDispatcherListener) {}
        }
        // Surface id 5 from the themed context and view tag 9 from the emitter must both reach the
        // event.
        val view = TabsView(context, TabsEventEmitter(dispatcher, ThemedReactContext(ReactApplicationContext(context), context, "main", 5), 9))
        val navState = TabsNavigationState("settings", 2)
        // The event carries this same navigation state object, along with the screen name
        // Settings.
        LambdaDispatcher(navState, 3, "Settings").invoke(view)
        val event = sent.single() as Wc.b_2
        assertEquals(listOf(5, 9, navState, "Settings"), listOf(event.surfaceId, event.viewTag, event.navState, event.screenName))
    }

    @Test
    fun metricsDaoInsertsReplaceRowsByKey() {
        val store = MetricsDatabase().apply { open(RuntimeEnvironment.getApplication(), null, false) }
        val db = store.db
        val connection = store.connection
        // Operation 23 inserts session s1, marked active, through the session data-access object.
        LambdaDispatcher(store.z(), 23, je.SessionRecord("s1", "app", "2024-05-01", null, true)).invoke(connection)
        val log = LogRecord("l1", "s1", "2024-05-01", "start", null, "info", "{}", 0)
        // Both logs share id l1, so operation 21 writing them in order should leave only the
        // second one's body.
        LambdaDispatcher(store.x(), 21, arrayListOf(log, log.copy(body = "again"))).invoke(connection)
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "sessions", "isActive = 1"))
        // Reading again back shows that the later insert replaced the row with the same key.
        assertEquals("again", DatabaseUtils.stringForQuery(db, "SELECT body FROM logs", null))
    }
}
