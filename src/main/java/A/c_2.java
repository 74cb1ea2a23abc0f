package A;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The shared objects of a runtime by id; y_3 is the next id to hand out (ids start at 1).
 */
public final class c_2 {
    public final LinkedHashMap<Object, Pair<Object, Object>> Y = new LinkedHashMap<>();
    public int y_3 = 1;

    /** Registers the object with its JavaScript counterpart and gives its new id. */
    public int add(Object sharedObject, Object jsObject) {
        int id = y_3++;
        Y.put(new app.sharedobjects.SharedObjectId(id), new Pair<>(sharedObject, jsObject));
        return id;
    }

    /** Forgets the object of the id. */
    public void release(int id) {
        Y.remove(new app.sharedobjects.SharedObjectId(id));
    }
}
