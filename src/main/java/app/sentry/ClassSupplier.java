/*
 * Supplies Kotlin type descriptors from Reflection.typeOf, chosen by kind. Kinds 0 and 2 yield
 * String, and kinds 1 and 3 yield the primitive boolean type.
 */
package app.sentry;

import kotlin.jvm.internal.Reflection;

import app.functions.Producer;

public final class ClassSupplier implements Producer {
    public static final ClassSupplier STRING_ARG = new ClassSupplier(0);
    public static final ClassSupplier BOOLEAN_ARG = new ClassSupplier(1);
    public static final ClassSupplier SECOND_STRING_ARG = new ClassSupplier(2);
    public static final ClassSupplier SECOND_BOOLEAN_ARG = new ClassSupplier(3);
    /**
     * Selects which type invoke returns, and the four shared constants cover the values 0 to 3.
     */
    public final int kind;

    public ClassSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return Reflection.typeOf(String.class);
        }
        if (i != 1) {
            if (i != 2) {
                // Reached for kind 3 and for any value outside 0 to 3, so an unexpected kind such
                // as 7 also yields boolean.
                return Reflection.typeOf(Boolean.TYPE);
            }
            return Reflection.typeOf(String.class);
        }
        return Reflection.typeOf(Boolean.TYPE);
    }
}
