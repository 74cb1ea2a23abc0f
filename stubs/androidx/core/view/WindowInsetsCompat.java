// Stands in for androidx.core's WindowInsetsCompat: a, its impl, gives i(typeMask) the insets of those types.
package androidx.core.view;

import androidx.core.graphics.Insets;

import java.util.Map;

public final class WindowInsetsCompat {
    public final Impl a;

    /** The insets of each single type bit; a mask takes the larger of each side over its bits. */
    public WindowInsetsCompat(Map<Integer, Insets> insetsByType) {
        this.a = new Impl(insetsByType);
    }

    public static final class Impl {
        private final Map<Integer, Insets> insetsByType;

        Impl(Map<Integer, Insets> insetsByType) {
            this.insetsByType = insetsByType;
        }

        public Insets i(int typeMask) {
            Insets result = Insets.NONE;
            for (Map.Entry<Integer, Insets> entry : this.insetsByType.entrySet()) {
                if ((entry.getKey() & typeMask) != 0) {
                    result = Insets.max(result, entry.getValue());
                }
            }
            return result;
        }
    }
}
