// Stands in for react-native-screens' tabs host view (renamed tabsview.TabsView): observes the navigation state and sends events through its emitter.
package tabsview;

import android.content.Context;
import android.widget.FrameLayout;

import app.tabs.NavigationObserver;

import shared.TabsEventEmitter;

public class TabsView extends FrameLayout implements NavigationObserver {
    private final TabsEventEmitter eventEmitter;

    public TabsView(Context context, TabsEventEmitter eventEmitter) {
        super(context);
        this.eventEmitter = eventEmitter;
    }

    public final TabsEventEmitter getEventEmitter$react_native_screens_release() {
        return this.eventEmitter;
    }
}
