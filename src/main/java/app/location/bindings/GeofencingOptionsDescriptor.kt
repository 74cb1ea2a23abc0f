/*
 * Exposes the single regions list of GeofencingOptions to the reflection layer and lets it read or
 * replace that list through slot 0. The companion's ClassDefinition records regions as a generic
 * List of Region and pairs it with this accessor, whose get and set methods use the same slot
 * number.
 */
package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.PropertyMetadata as ConstructorDefinition
import expo.modules.kotlin.records.Field
import expo.modules.location.records.GeofencingOptions
import expo.modules.location.records.Region
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import util.Lists

// Reflection metadata and indexed property access for GeofencingOptions.
class GeofencingOptionsDescriptor : PropertyAccessor {
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as GeofencingOptions).regions
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    @Suppress("UNCHECKED_CAST")
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The cast checks only that value is a List, because element types are erased. A list
            // holding non-Region items is stored anyway and fails only when one of its elements is
            // later used as a Region.
            0 -> (obj as GeofencingOptions).regions = value as List<Region>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDefinition

        init {
            val accessor = GeofencingOptionsDescriptor()
            val noArguments = emptyMap<String, Any?>()
            val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
            // Records Region as the element type, which the erased cast in the setter cannot
            // check.
            val regionsType = TypeRefs.of(
                List::class.java,
                false,
                Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(Region::class.java, false, null)))
            )
            val properties = arrayOf(
                PropertyDefinition(
                    "regions",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    regionsType,
                    0,
                    accessor
                )
            )
            val constructorDefault = ConstructorDefinition.DEFAULT
            val constructorVisibility = Visibility.PUBLIC
            // Supplies one no-argument ConstructorDefinition instead of the shared
            // Defaults.CONSTRUCTORS.
            val constructors = arrayOf(ConstructorDefinition())
            descriptor = ClassDefinition(GeofencingOptions::class.java, classAnnotations, properties, constructors)
        }
    }
}
