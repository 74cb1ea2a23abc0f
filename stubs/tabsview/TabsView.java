// Stands in for react-native-screens' tabs host view (renamed tabsview.TabsView): shows a tab bar item per tab screen and the selected tab's screen; when the user picks a tab, or JS asks for one on the navigation state it saw, it sends the new navigation state through its emitter.
package tabsview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.tabs.DeferredTabAction;
import app.tabs.FunctionPredicate;
import app.tabs.NavigationObserver;
import app.tabs.NavigationStateEmitter;
import app.tabs.SelectionSource;
import app.tabs.TabBarView;
import app.tabs.TabsContainer;
import app.tabs.TabScreenFunction;
import app.tabs.TabsNavigationState;
import app.tabs.TabsNavigationStateUpdateRequest;
import app.ui.dispatch.LambdaDispatcher;

import shared.TabsEventEmitter;
import tabscreen.TabScreen;
import themes.ThemedContext;

public class TabsView extends FrameLayout implements NavigationObserver {
    private final TabsEventEmitter eventEmitter;
    public final TabsContainer container;
    public final TabBarView tabBar;
    public final ArrayList<TabScreen> tabs = new ArrayList<>();
    public TabsNavigationState navigationState = TabsNavigationState.EMPTY;
    private TabsNavigationStateUpdateRequest pendingRequest;
    private TabScreen shownTab;

    public TabsView(Context context, TabsEventEmitter eventEmitter) {
        super(context);
        this.eventEmitter = eventEmitter;
        this.container = new TabsContainer(context, this::runPendingRequest, this::onUserSelection);
        this.tabBar = new TabBarView(new ThemedContext(context), container);
        container.addView(tabBar);
        addView(container);
    }

    public final TabsEventEmitter getEventEmitter$react_native_screens_release() {
        return this.eventEmitter;
    }

    /** Adds the tab and its bar item; a tap on the item selects it. */
    public void addTab(TabScreen tab, int index) {
        tabs.add(index, tab);
        TextView item = new TextView(getContext());
        item.setText(tab.title);
        item.setOnClickListener(v -> tabBar.setSelectedItemId(tabBar.indexOfChild(v)));
        tabBar.addView(item, index);
        showSelected();
    }

    public void removeTab(int index) {
        tabs.removeIf(new FunctionPredicate(1, new TabScreenFunction(tabs.get(index), 1)));
        tabBar.removeViewAt(index);
        showSelected();
    }

    /** Keeps JS's request until the deferred update applies it. */
    public void requestNavigationState(TabsNavigationStateUpdateRequest request) {
        pendingRequest = request;
        container.post(new DeferredTabAction(container, 0));
    }

    /** A request made on an older navigation state than this view's is refused, and JS is told the current one. */
    private void runPendingRequest() {
        TabsNavigationStateUpdateRequest request = pendingRequest;
        pendingRequest = null;
        if (request == null) {
            return;
        }
        if (!navigationState.isEmpty() && request.baseProvenance != navigationState.provenance) {
            new LambdaDispatcher(navigationState, 3, request.selectedScreenKey).invoke(this);
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tabKey.equals(request.selectedScreenKey)) {
                tabBar.selectionSource = SelectionSource.PROGRAMMATIC;
                tabBar.setSelectedItemId(i);
            }
        }
        select(request.selectedScreenKey, request.actionOrigin);
    }

    private void onUserSelection() {
        select(tabs.get(tabBar.getSelectedItemId()).tabKey, SelectionSource.USER);
    }

    private void select(String key, SelectionSource origin) {
        boolean repeated = key.equals(navigationState.selectedScreenKey);
        navigationState = new TabsNavigationState(key, navigationState.isEmpty() ? 0 : navigationState.provenance + 1);
        showSelected();
        new NavigationStateEmitter(navigationState, repeated, false, origin).invoke(this);
    }

    /** The selected tab's screen (the first tab's before any selection) is the content above the tab bar. */
    private void showSelected() {
        TabScreen selected = tabs.isEmpty() ? null : tabs.get(0);
        for (TabScreen tab : tabs) {
            if (tab.tabKey.equals(navigationState.selectedScreenKey)) {
                selected = tab;
            }
        }
        if (selected != shownTab) {
            container.removeView(shownTab);
            if (selected != null) {
                container.addView(selected, 0);
            }
            shownTab = selected;
        }
    }
}
