package stores;

import locals.StaticLocal;

/**
 * The local that provides the value store.
 */
public final class StoreLocals {
    public static final StaticLocal LOCAL = new StaticLocal();

    private StoreLocals() {
    }
}
