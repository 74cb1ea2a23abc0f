package Ti;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under their short name: g checks a parameter.
 */
public final class j_2 {
    private j_2() {
    }

    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
