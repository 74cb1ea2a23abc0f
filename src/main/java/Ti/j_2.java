package Ti;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's intrinsics under their short names: g checks a parameter, f an expression value, c
 * compares two values for equality.
 */
public final class j_2 {
    private j_2() {
    }

    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
