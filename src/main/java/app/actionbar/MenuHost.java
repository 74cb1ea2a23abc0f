package app.actionbar;

import app.menu.MenuCallback;
import app.menu.MenuModel;

/**
 * An action bar's menu: the menu shown, the last sub-menu item selected and the callback told.
 */
public final class MenuHost {
    public MenuCallback callback;
    public MenuModel currentMenu;
    public int lastSelected;
}
