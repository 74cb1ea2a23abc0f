package app.menu;

/**
 * A menu: a sub-menu's root is its parent's root.
 */
public class MenuModel {
    public boolean closed;

    public MenuModel getRoot() {
        return this;
    }

    public void close(boolean allMenus) {
        closed = true;
    }
}
