package app.menu;

/**
 * Told when a menu closes or a sub-menu is selected.
 */
public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
