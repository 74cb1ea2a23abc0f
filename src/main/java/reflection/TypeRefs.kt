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

/** The types the descriptors name, under each spelling they use. */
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

    @JvmField val BOOLEAN_ARG = BOOLEAN
    @JvmField val boolean = BOOLEAN
    @JvmField val booleanType = BOOLEAN
    @JvmField val floatType = FLOAT
    @JvmField val int = INT
    @JvmField val intType = INT
    @JvmField val longType = LONG
    @JvmField val string = STRING
    @JvmField val stringType = STRING
    @JvmField val elementType = STRING
    @JvmField val mapArgumentType = STRING
    @JvmField val nullableBooleanType = NULLABLE_BOOLEAN
    @JvmField val nullableInt = NULLABLE_INT
    @JvmField val nullableLongType = NULLABLE_LONG
    @JvmField val nullableString = NULLABLE_STRING
    @JvmField val nullableStringType = NULLABLE_STRING

    /** A non-generic type; [definition] describes it when it is a record. */
    @JvmStatic fun of(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = TypeRef(jClass, isNullable, definition = definition)
    @JvmStatic fun argumentOf(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun classType(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun descriptorOf(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun forClass(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun ofClass(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun simple(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)
    @JvmStatic fun typeOf(jClass: Class<*>, isNullable: Boolean, definition: ClassDefinition?) = of(jClass, isNullable, definition)

    /** A non-null type of [jClass]. */
    @JvmStatic fun classOf(jClass: Class<*>) = TypeRef(jClass, false)

    /** A generic type with its type [arguments]. */
    @JvmStatic fun of(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = TypeRef(jClass, isNullable, arguments)
    @JvmStatic fun forGeneric(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun generic(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun genericOf(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun genericType(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun genericTypeOf(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun ofGeneric(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun parameterized(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun parameterizedType(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
    @JvmStatic fun typeOf(jClass: Class<*>, isNullable: Boolean, arguments: List<TypeArgument>) = of(jClass, isNullable, arguments)
}
