// Stands in for react-native-screens' tabs host view (renamed tabsview.TabsView): shows a tab bar item per tab screen and, when the user picks one, sends the new navigation state through its emitter.
package tabsview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.tabs.NavigationObserver;
import app.tabs.NavigationStateEmitter;
import app.tabs.SelectionSource;
import app.tabs.TabBarView;
import app.tabs.TabsContainer;
import app.tabs.TabsNavigationState;

import shared.TabsEventEmitter;
import tabscreen.TabScreen;
import themes.ThemedContext;

public class TabsView extends FrameLayout implements NavigationObserver {
    private final TabsEventEmitter eventEmitter;
    public final TabsContainer container;
    public final TabBarView tabBar;
    public final ArrayList<TabScreen> tabs = new ArrayList<>();
    public TabsNavigationState navigationState = TabsNavigationState.EMPTY;

    public TabsView(Context context, TabsEventEmitter eventEmitter) {
        super(context);
        this.eventEmitter = eventEmitter;
        this.container = new TabsContainer(context, () -> { }, this::onUserSelection);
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
    }

    private void onUserSelection() {
        String key = tabs.get(tabBar.getSelectedItemId()).tabKey;
        boolean repeated = key.equals(navigationState.selectedScreenKey);
        navigationState = new TabsNavigationState(key, navigationState.isEmpty() ? 0 : navigationState.provenance + 1);
        new NavigationStateEmitter(navigationState, repeated, false, SelectionSource.USER).invoke(this);
    }
}
