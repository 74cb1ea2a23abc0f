package util;

import java.util.Objects;

public final class Comparisons {
    private Comparisons() {
    }

    public static int compareValues(long first, long second) {
        return Long.compare(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
