// Stands in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat (obfuscated W_2): a the lower bound, b the upper.
package androidx.core.view;

import a3.c_2;

public final class W_2 {
    public final c_2 a;
    public final c_2 b;

    public W_2(c_2 lower, c_2 upper) {
        this.a = lower;
        this.b = upper;
    }
}
