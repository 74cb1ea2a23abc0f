// Stands in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat (obfuscated W_2): a the lower bound, b the upper.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class W_2 {
    public final Insets a;
    public final Insets b;

    public W_2(Insets lower, Insets upper) {
        this.a = lower;
        this.b = upper;
    }
}
