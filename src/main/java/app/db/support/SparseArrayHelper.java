package app.db.support;

import android.util.LongSparseArray;

import capturesupport.ContentSession;

/**
 * Hands translation responses, by virtual view id, to a content session.
 */
public final class SparseArrayHelper {
    private SparseArrayHelper() {
    }

    public static void apply(ContentSession session, LongSparseArray responses) {
        for (int i = 0; i < responses.size(); i++) {
            session.responses.put(responses.keyAt(i), responses.valueAt(i));
        }
    }
}
