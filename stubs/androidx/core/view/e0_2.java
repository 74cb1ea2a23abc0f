// Stands in for androidx.core's WindowInsetsAnimationCompat (obfuscated e0_2): a, its impl, gives d() the type mask and a() the fraction.
package androidx.core.view;

public final class e0_2 {
    public final Impl a;

    public e0_2(int typeMask, float fraction) {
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
}
