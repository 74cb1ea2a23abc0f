/*
 * Supplies the Kotlin class for a primitive type: kind 0 gives Int and any other kind gives
 * Boolean. INT_PROVIDER and BOOLEAN_PROVIDER are shared instances for the two cases.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class TypeClassProvider implements Function0 {
    public static final TypeClassProvider BOOLEAN_PROVIDER;
    public static final TypeClassProvider INT_PROVIDER;
    public final int kind;

    static {
        INT_PROVIDER = new TypeClassProvider(0);
        BOOLEAN_PROVIDER = new TypeClassProvider(1);
    }

    public TypeClassProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        return Reflection.getOrCreateKotlinClass(this.kind != 0 ? Boolean.TYPE : Integer.TYPE);
    }
}
