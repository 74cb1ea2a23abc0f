package app.collections;

import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    /** Ends the filling of a set; the set itself is the result. */
    public static <S extends Set> S build(S set) {
        return set;
    }
}
