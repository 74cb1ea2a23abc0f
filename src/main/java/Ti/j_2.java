package Ti;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's intrinsics under their short names: c compares two values for equality, d checks a
 * value, f an expression value, g a parameter.
 */
public final class j_2 {
    private j_2() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
