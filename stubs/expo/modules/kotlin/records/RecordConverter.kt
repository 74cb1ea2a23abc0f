/* Stand-in for Expo modules core's record converter: turns a JavaScript object (a map) into a record and back, through the record's descriptor (a record without one by its field names). */
package expo.modules.kotlin.records

import android.net.Uri
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.ModuleHolder
import java.lang.reflect.Modifier
import java.lang.reflect.Array as JArray
import reflection.ClassDefinition
import reflection.PropertyDefinition
import reflection.TypeRef
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

object RecordConverter {
    /** Builds a [type] record from [map], slot by slot; a missing key keeps the field's default. */
    @JvmStatic
    fun <T : Any> fromMap(type: Class<T>, map: Map<String, Any?>): T {
        val definition = ClassDefinition.of(type) ?: return fromMapByNames(type, map)
        val record = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (property in definition.properties) {
            val key = property?.let(::keyOf) ?: continue
            if (!map.containsKey(key)) {
                require(property.annotation(Required::class.java) == null) { "Value for field '$key' of ${type.name} is required" }
                continue
            }
            property.accessor.`__pika$PropertySet`(record, property.accessorIndex, convert(map[key], property.type, key))
        }
        return record
    }

    /** The map a record is sent back to JavaScript as. */
    @JvmStatic
    fun toMap(record: Any): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val definition = ClassDefinition.of(record.javaClass)
            ?: return record::class.memberProperties.filter { it.visibility == KVisibility.PUBLIC }
                .associateTo(map) { it.name to export(it.apply { isAccessible = true }.getter.call(record)) }
        for (property in definition.properties) {
            val key = property?.let(::keyOf) ?: continue
            map[key] = export(property.accessor.`__pika$PropertyGet`(record, property.accessorIndex))
        }
        return map
    }

    /**
     * A record without a descriptor, by its field names: its primary constructor called by parameter
     * name (a missing key takes the parameter's default), or, with no parameters, a new instance whose
     * fields are set; a missing key keeps the field's default.
     */
    private fun <T : Any> fromMapByNames(type: Class<T>, map: Map<String, Any?>): T {
        val constructor = type.kotlin.primaryConstructor?.takeIf { it.parameters.isNotEmpty() }
        if (constructor != null) {
            val args = constructor.parameters.filter { map.containsKey(it.name) || !it.isOptional }
                .associateWith { ModuleHolder.convert(map[it.name], it.type) }
            return constructor.apply { isAccessible = true }.callBy(args)
        }
        val record = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (property in type.kotlin.memberProperties) {
            val field = property.javaField?.takeIf { map.containsKey(property.name) } ?: continue
            field.apply { isAccessible = true }.set(record, ModuleHolder.convert(map[property.name], property.returnType))
        }
        return record
    }

    /** The constant of enum [type] that JavaScript names [value] (see [enumValue]). */
    @JvmStatic
    fun enumOf(type: Class<*>, value: Any): Any =
        type.enumConstants.firstOrNull { sameValue(enumValue(it), value) }
            ?: throw IllegalArgumentException("'$value' is not a value of ${type.name}")

    /** The JavaScript key of a @Field property (its `key` argument, else its name); null for other properties. */
    private fun keyOf(property: PropertyDefinition): String? {
        val field = property.annotation(Field::class.java) ?: return null
        return (field.arguments["key"] as? String)?.takeIf { it.isNotEmpty() } ?: property.name
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(value: Any?, type: TypeRef, key: String): Any? {
        if (value == null) {
            require(type.isNullable) { "Field '$key' cannot be null" }
            return null
        }
        val target = type.jClass.kotlin.javaObjectType
        return when {
            value is Map<*, *> && (type.definition != null || Record::class.java.isAssignableFrom(target)) ->
                fromMap(target, value as Map<String, Any?>)
            target.isEnum -> enumOf(target, value)
            target == Either::class.java -> Either<Any, Any>(value)
            value is Number -> when (target) {
                Int::class.javaObjectType -> value.toInt()
                Long::class.javaObjectType -> value.toLong()
                Double::class.javaObjectType -> value.toDouble()
                Float::class.javaObjectType -> value.toFloat()
                Short::class.javaObjectType -> value.toShort()
                Byte::class.javaObjectType -> value.toByte()
                else -> value
            }
            target == Uri::class.java && value is String -> Uri.parse(value)
            target == Pair::class.java && value is List<*> && type.arguments.size == 2 ->
                Pair(convert(value[0], type.arguments[0] as TypeRef, key), convert(value[1], type.arguments[1] as TypeRef, key))
            value is Iterable<*> && type.arguments.size == 1 -> {
                val elementType = type.arguments[0] as TypeRef
                val list = value.map { convert(it, elementType, key) }
                if (!target.isArray) list
                else JArray.newInstance(elementType.jClass.kotlin.javaObjectType, list.size)
                    .also { array -> list.forEachIndexed { i, element -> JArray.set(array, i, element) } }
            }
            value is Map<*, *> && type.arguments.size == 2 -> value.mapValues { convert(it.value, type.arguments[1] as TypeRef, key) }
            else -> value
        }
    }

    private fun export(value: Any?): Any? = when {
        value == null -> null
        value is Enum<*> -> enumValue(value)
        value is Uri -> value.toString()
        value is Pair<*, *> -> listOf(export(value.first), export(value.second))
        value is Iterable<*> -> value.map(::export)
        value is Array<*> -> value.map(::export)
        value is Map<*, *> -> value.mapValues { export(it.value) }
        ClassDefinition.of(value.javaClass) != null || value is Record -> toMap(value)
        else -> value
    }

    /** JavaScript numbers arrive as Double, so numbers compare by value. */
    private fun sameValue(a: Any?, b: Any?) = a == b || (a is Number && b is Number && a.toDouble() == b.toDouble())

    /** An enum constant as JavaScript names it: the value it was constructed with where it has one, else its name. */
    private fun enumValue(constant: Any): Any? {
        val enumClass = constant.javaClass.let { if (it.isEnum) it else it.superclass }
        val field = enumClass.declaredFields.firstOrNull { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            ?: return (constant as Enum<*>).name
        return field.apply { isAccessible = true }.get(constant)
    }
}
