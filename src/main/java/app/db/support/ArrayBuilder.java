package app.db.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list filled by add: {@link #newList()} gives it and {@link #build(List)} ends the filling.
 */
public final class ArrayBuilder {
    private ArrayBuilder() {
    }

    /** A list to fill, later handed to {@link #build(List)}. */
    public static List<Object> newList() {
        return new ArrayList<>();
    }

    /** Read-only view of a list filled after {@link #newList()}. */
    public static <T> List<T> build(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
