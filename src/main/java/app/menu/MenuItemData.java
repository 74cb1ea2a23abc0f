package app.menu;

/**
 * A sub-menu: the menu it belongs to and the item that opens it.
 */
public final class MenuItemData extends MenuModel {
    public final MenuModel owner;
    public final Item item;

    public MenuItemData(MenuModel owner, int itemId) {
        this.owner = owner;
        this.item = new Item(itemId);
    }

    @Override
    public MenuModel getRoot() {
        return owner.getRoot();
    }

    /** A menu item by its id. */
    public static final class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
