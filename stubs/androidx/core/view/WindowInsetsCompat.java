// Stands in for androidx.core's WindowInsetsCompat: a, its impl, gives i(typeMask) the insets of those types.
package androidx.core.view;

import a3.c_2;

import java.util.Map;

public final class WindowInsetsCompat {
    public final Impl a;

    /** The insets of each single type bit; a mask takes the larger of each side over its bits. */
    public WindowInsetsCompat(Map<Integer, c_2> insetsByType) {
        this.a = new Impl(insetsByType);
    }

    public static final class Impl {
        private final Map<Integer, c_2> insetsByType;

        Impl(Map<Integer, c_2> insetsByType) {
            this.insetsByType = insetsByType;
        }

        public c_2 i(int typeMask) {
            c_2 result = c_2.e;
            for (Map.Entry<Integer, c_2> entry : this.insetsByType.entrySet()) {
                if ((entry.getKey() & typeMask) != 0) {
                    result = c_2.b(result, entry.getValue());
                }
            }
            return result;
        }
    }
}
