package A;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds field descriptions for encoders as nested lists: a typed entry, a numbered wrapper and a
 * finished description.
 */
public final class b_2 {
    private b_2() {
    }

    /** An entry of the given property type holding value. */
    public static Object r(Class<?> type, Object value) {
        List<Object> entry = new ArrayList<>();
        entry.add(type);
        entry.add(value);
        return entry;
    }

    /** value numbered with number. */
    public static Object f(Object value, int number) {
        List<Object> entry = new ArrayList<>();
        entry.add(value);
        entry.add(number);
        return entry;
    }

    /** The finished description. */
    public static Object x(Object description) {
        return description;
    }
}
