// Stands in for androidx.core's WindowInsetsAnimationCompat: a, its impl, gives d() the type mask and a() the fraction; with its Callback, told as inset animations prepare, start, progress and end, and its BoundsCompat, a the lower bound, b the upper.
package androidx.core.view;

import androidx.core.graphics.Insets;

import java.util.List;

public final class WindowInsetsAnimationCompat {
    public final Impl a;

    public WindowInsetsAnimationCompat(int typeMask, float fraction) {
        this.a = new Impl(typeMask);
        this.a.fraction = fraction;
    }

    public static final class Impl {
        private final int typeMask;
        public float fraction;

        Impl(int typeMask) {
            this.typeMask = typeMask;
        }

        public int d() {
            return this.typeMask;
        }

        public float a() {
            return this.fraction;
        }
    }

    public abstract static class Callback {
        public final int dispatchMode;

        public Callback(int dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public void onPrepare(WindowInsetsAnimationCompat animation) {
        }

        public BoundsCompat onStart(WindowInsetsAnimationCompat animation, BoundsCompat bounds) {
            return bounds;
        }

        public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

        public void onEnd(WindowInsetsAnimationCompat animation) {
        }
    }

    public static final class BoundsCompat {
        public final Insets a;
        public final Insets b;

        public BoundsCompat(Insets lower, Insets upper) {
            this.a = lower;
            this.b = upper;
        }
    }
}
