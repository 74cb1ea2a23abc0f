/*
 * A Function1 applied to a TabsView that dispatches one NavigationStateEvent through the view's
 * event emitter on each call. The navigation state, the two flags and the selection source are
 * captured at construction, so every call sends an event built from the same values plus the
 * emitter's surface id and view id. It returns Unit and is used only for that side effect.
 */
package app.tabs;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import shared.TabsEventEmitter;

import tabevents.NavigationStateEvent;

import tabsview.TabsView;

public final class NavigationStateEmitter implements Function1 {

    public final TabsNavigationState state;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public final SelectionSource origin;

    public NavigationStateEmitter(TabsNavigationState tabsNavigationState, boolean primaryFlag, boolean secondaryFlag, SelectionSource selectionSource) {
        this.state = tabsNavigationState;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.origin = selectionSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TabsView tabsView = (TabsView) obj;
        TabsNavigationState tabsNavigationState = this.state;
        // The emitter supplies the dispatcher, the React context from which the surface id is
        // taken, and the view id the event is addressed to.
        TabsEventEmitter eventEmitter = tabsView.getEventEmitter$react_native_screens_release();
        ((EventDispatcher) eventEmitter.dispatcher).dispatchEvent(new NavigationStateEvent(UIManagerHelper.getSurfaceId((ReactContext) eventEmitter.reactContext), eventEmitter.viewId, tabsNavigationState.selectedScreenKey, tabsNavigationState.provenance, this.primaryFlag, this.secondaryFlag, this.origin));
        return Unit.INSTANCE;
    }
}
