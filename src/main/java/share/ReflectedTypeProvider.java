/*
 * Produces Kotlin KType values chosen by index, so a fixed type description can be handed wherever
 * a Producer is expected. The twelve shared instances cover indices 0 to 11. Several of them
 * return the same type under different names.
 */
package share;

import app.functions.Producer;

import kotlin.jvm.internal.Reflection;

public final class ReflectedTypeProvider implements Producer {
    public static final ReflectedTypeProvider stringType = new ReflectedTypeProvider(0);
    public static final ReflectedTypeProvider intType = new ReflectedTypeProvider(1);
    public static final ReflectedTypeProvider stringFieldType = new ReflectedTypeProvider(2);
    public static final ReflectedTypeProvider stringParamType = new ReflectedTypeProvider(3);
    public static final ReflectedTypeProvider intFieldType = new ReflectedTypeProvider(4);
    public static final ReflectedTypeProvider stringValueType = new ReflectedTypeProvider(5);
    public static final ReflectedTypeProvider stringNameType = new ReflectedTypeProvider(6);
    public static final ReflectedTypeProvider stringOptionalType = new ReflectedTypeProvider(7);
    public static final ReflectedTypeProvider booleanType = new ReflectedTypeProvider(8);
    public static final ReflectedTypeProvider booleanFlagType = new ReflectedTypeProvider(9);
    public static final ReflectedTypeProvider stringKeyType = new ReflectedTypeProvider(10);
    public static final ReflectedTypeProvider stringDefaultType = new ReflectedTypeProvider(11);
    /**
     * Picked in invoke: 1 and 4 give Int, 7 gives nullable String, and 8 and 9 give Boolean.
     * Indices 0, 2, 3, 5, 6, 10 and 11, and any other value, give non-null String.
     */
    public final int index;

    public ReflectedTypeProvider(int index) {
        this.index = index;
    }

    /**
     * Each call asks Reflection for the type again. Integer.TYPE and Boolean.TYPE give Kotlin's
     * non-null Int and Boolean rather than nullable boxed types.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Reflection.typeOf(String.class);
            case 1:
                return Reflection.typeOf(Integer.TYPE);
            case 2:
                return Reflection.typeOf(String.class);
            case 3:
                return Reflection.typeOf(String.class);
            case 4:
                return Reflection.typeOf(Integer.TYPE);
            case 5:
                return Reflection.typeOf(String.class);
            case 6:
                return Reflection.typeOf(String.class);
            case 7:
                return Reflection.nullableTypeOf(String.class);
            case 8:
                return Reflection.typeOf(Boolean.TYPE);
            case 9:
                return Reflection.typeOf(Boolean.TYPE);
            case 10:
                return Reflection.typeOf(String.class);
            default:
                return Reflection.typeOf(String.class);
        }
    }
}
