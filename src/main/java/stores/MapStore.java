package stores;

import java.util.Map;

/**
 * Values stored by key.
 */
public final class MapStore {
    public final Map values;

    public MapStore(Map values) {
        this.values = values;
    }
}
