package lang;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/**
 * The Kotlin type of a class, as {@code typeOf<T>()} gives it.
 */
public final class TypeLookup {
    private TypeLookup() {
    }

    public static KType typeOf(Class type) {
        return Reflection.typeOf(type);
    }

    /** The nullable form, as {@code typeOf<T?>()}. */
    public static KType optionalTypeOf(Class type) {
        return Reflection.nullableTypeOf(type);
    }
}
