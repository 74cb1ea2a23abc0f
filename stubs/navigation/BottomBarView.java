// Stands in for Material's BottomNavigationView (renamed navigation.BottomBarView): a tab bar with a selected item.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class BottomBarView extends FrameLayout {
    private int selectedItemId;
    private boolean itemHorizontalTranslationEnabled;

    public BottomBarView(Context context) {
        super(context);
    }

    /**
     * Stores any id; Material selects only an item in its menu, as a tap would.
     */
    public void setSelectedItemId(int itemId) {
        this.selectedItemId = itemId;
    }

    public int getSelectedItemId() {
        return this.selectedItemId;
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }

    public boolean isItemHorizontalTranslationEnabled() {
        return this.itemHorizontalTranslationEnabled;
    }
}
