// Stands in for react-native-screens' RNScreensPackage: its view managers of screen stacks, screens (form sheets among them), bottom tabs and tab screens.
package com.swmansion.rnscreens

import android.view.View
import app.tabs.SelectionSource
import app.tabs.TabsNavigationStateUpdateRequest
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import screens.Screen
import screens.ScreenStack
import screens.SheetDetents
import shared.TabsEventEmitter
import tabscreen.TabScreen
import tabsview.TabsView

class RNScreensPackage : ReactPackage {
    /**
     * Only these four managers are registered here, while the library's package also registers
     * others, such as its screen container and stack header config managers.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<*> =
        listOf(ScreenStackViewManager(), ScreenViewManager(), TabsViewManager(), TabScreenViewManager())
}

class ScreenStackViewManager : ViewGroupManager<ScreenStack>() {
    override fun getName() = "RNSScreenStack"

    override fun createViewInstance(reactContext: ThemedReactContext) = ScreenStack(reactContext)

    override fun addView(parent: ScreenStack, child: View, index: Int) = parent.addScreen(child as Screen, index)
}

class ScreenViewManager : ViewGroupManager<Screen>() {
    override fun getName() = "RNSScreen"

    override fun createViewInstance(reactContext: ThemedReactContext) = Screen(reactContext)

    @ReactProp(name = "stackPresentation")
    fun setStackPresentation(view: Screen, presentation: String?) {
        view.stackPresentation = presentation ?: "push"
    }

    @ReactProp(name = "sheetAllowedDetents")
    fun setSheetAllowedDetents(view: Screen, detents: List<*>?) {
        view.sheetDetents = SheetDetents(detents.orEmpty().map { (it as Number).toDouble() }.ifEmpty { listOf(1.0) })
    }

    @ReactProp(name = "sheetInitialDetent")
    fun setSheetInitialDetent(view: Screen, index: Number?) {
        view.sheetInitialDetent = index?.toInt() ?: 0
    }
}

class TabsViewManager : ViewGroupManager<TabsView>() {
    override fun getName() = "RNSBottomTabs"

    override fun createViewInstance(reactContext: ThemedReactContext) = TabsView(reactContext, TabsEventEmitter(UIManagerHelper.f(reactContext), reactContext, View.NO_ID))

    /** The tabs' events carry the view's tag, so the view is made once its tag is known. */
    override fun createView(reactTag: Int, reactContext: ThemedReactContext, props: ReactStylesDiffMap?, stateWrapper: StateWrapper?): TabsView =
        TabsView(reactContext, TabsEventEmitter(UIManagerHelper.f(reactContext), reactContext, reactTag)).also {
            it.id = reactTag
            if (props != null) updateProperties(it, props)
        }

    override fun addView(parent: TabsView, child: View, index: Int) = parent.addTab(child as TabScreen, index)

    override fun removeViewAt(parent: TabsView, index: Int) = parent.removeTab(index)

    /** JS asks for a tab on the navigation state (its provenance) it last saw. */
    @ReactProp(name = "navStateRequest")
    fun setNavStateRequest(view: TabsView, request: Map<*, *>?) {
        if (request != null) {
            view.requestNavigationState(TabsNavigationStateUpdateRequest(request["selectedScreenKey"] as String, (request["baseProvenance"] as Number).toInt(), SelectionSource.PROGRAMMATIC))
        }
    }
}

class TabScreenViewManager : ViewGroupManager<TabScreen>() {
    override fun getName() = "RNSBottomTabsScreen"

    override fun createViewInstance(reactContext: ThemedReactContext) = TabScreen(reactContext)

    @ReactProp(name = "tabKey")
    fun setTabKey(view: TabScreen, key: String?) {
        view.tabKey = key
    }

    @ReactProp(name = "title")
    fun setTitle(view: TabScreen, title: String?) {
        view.title = title
    }
}
