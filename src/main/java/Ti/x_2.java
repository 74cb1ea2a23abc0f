package Ti;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class.
 */
public final class x_2 {
    private x_2() {
    }

    public static KClass e(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
