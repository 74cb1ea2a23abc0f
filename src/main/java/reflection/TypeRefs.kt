package reflection

/** A type argument of a generic type. */
interface TypeArgument

/**
 * A declared type: its class, whether it takes null, its type arguments, and for a record its
 * [ClassDefinition].
 */
class TypeRef(
    val jClass: Class<*>,
    val isNullable: Boolean,
    val arguments: List<TypeArgument> = emptyList(),
    val definition: ClassDefinition? = null,
) : TypeArgument

/** The types the descriptors name. */
object TypeRefs {
    @JvmField val BOOLEAN = TypeRef(Boolean::class.javaObjectType, false)
    @JvmField val DOUBLE = TypeRef(Double::class.javaObjectType, false)
    @JvmField val FLOAT = TypeRef(Float::class.javaObjectType, false)
    @JvmField val INT = TypeRef(Int::class.javaObjectType, false)
    @JvmField val LONG = TypeRef(Long::class.javaObjectType, false)
    @JvmField val STRING = TypeRef(String::class.java, false)
    @JvmField val NULLABLE_BOOLEAN = TypeRef(Boolean::class.javaObjectType, true)
    @JvmField val NULLABLE_DOUBLE = TypeRef(Double::class.javaObjectType, true)
    @JvmField val NULLABLE_FLOAT = TypeRef(Float::class.javaObjectType, true)
    @JvmField val NULLABLE_INT = TypeRef(Int::class.javaObjectType, true)
    @JvmField val NULLABLE_LONG = TypeRef(Long::class.javaObjectType, true)
    @JvmField val NULLABLE_STRING = TypeRef(String::class.java, true)

    /** A non-generic type; [definition] describes it when it is a record. */
    @JvmStatic fun of(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = TypeRef(jClass, isNullable, definition = definition)

    /** A non-null type of [jClass]. */
    @JvmStatic fun classOf(jClass: Class<*>) = TypeRef(jClass, false)

    /** A generic type with its type [arguments]. */
    @JvmStatic fun of(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = TypeRef(jClass, isNullable, arguments)
}
