package app.shared;

import org.json.JSONObject;

import app.updatesdb.Entry;

/**
 * Whether an update matches the manifest filters: each filter key the update's metadata has must
 * hold the filter's value.
 */
public final class JsonMatcher {
    private JsonMatcher() {
    }

    public static boolean matches(Entry entry, JSONObject filters) {
        if (filters == null || entry.metadata == null) {
            return true;
        }
        java.util.Iterator<String> keys = filters.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (entry.metadata.has(key) && !String.valueOf(entry.metadata.opt(key)).equals(String.valueOf(filters.opt(key)))) {
                return false;
            }
        }
        return true;
    }
}
