package menus;

import android.view.MenuItem;

/**
 * Handles clicks on context menu items.
 */
public interface ContextProvider extends MenuItem.OnMenuItemClickListener {
}
