package app.intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Kotlin classes and types of Java classes.
 */
public final class TypeLookup {
    public static final TypeLookup factory = new TypeLookup();

    private TypeLookup() {
    }

    public KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KType typeOf(Class type) {
        return Reflection.typeOf(type);
    }

    public static KType genericTypeOf(Class type, KTypeProjection argument) {
        return Reflection.typeOf(type, argument);
    }
}
