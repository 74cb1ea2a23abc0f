// Stands in for react-native-screens' tabs container (renamed app.tabs.TabsContainer): runs its pending update and hears of user tab selections; what it does then is handed in.
package app.tabs;

import android.content.Context;
import android.widget.FrameLayout;

public class TabsContainer extends FrameLayout {
    private final Runnable deferredUpdate;
    private final Runnable onUserSelection;

    public TabsContainer(Context context, Runnable deferredUpdate, Runnable onUserSelection) {
        super(context);
        this.deferredUpdate = deferredUpdate;
        this.onUserSelection = onUserSelection;
    }

    public void runDeferredUpdate() {
        this.deferredUpdate.run();
    }

    public void handleUserSelection() {
        this.onUserSelection.run();
    }
}
