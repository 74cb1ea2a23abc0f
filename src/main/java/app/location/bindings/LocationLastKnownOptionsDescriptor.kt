/*
 * Lets the reflection layer read and write the two optional limits of LocationLastKnownOptions,
 * maxAge and requiredAccuracy, by slot number. The companion assembles a ClassDefinition whose
 * property entries name each slot and share one accessor. The get and set methods below resolve
 * those same slots, so reordering one side without the other swaps the fields.
 */
package app.location.bindings

import reflection.ExpoModuleAnnotation
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationLastKnownOptions
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.Defaults
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

// Reflection metadata and indexed property access for LocationLastKnownOptions.
class LocationLastKnownOptionsDescriptor : PropertyAccessor {
    /**
     * Index 0 is maxAge and 1 is requiredAccuracy, and either may be null. Any other index throws
     * IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as LocationLastKnownOptions).maxAge
        1 -> (obj as LocationLastKnownOptions).requiredAccuracy
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Both setters accept null, but a non-null value must already be a boxed Double. An
            // Int such as 30 fails the cast rather than becoming 30.0.
            0 -> (obj as LocationLastKnownOptions).maxAge = value as Double?
            1 -> (obj as LocationLastKnownOptions).requiredAccuracy = value as Double?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDefinition

        init {
            val accessor = LocationLastKnownOptionsDescriptor()
            val noArguments = emptyMap<String, Any?>()
            val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
            val properties = arrayOf(
                PropertyDefinition(
                    "maxAge",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.NULLABLE_DOUBLE,
                    0,
                    accessor
                ),
                PropertyDefinition(
                    "requiredAccuracy",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.NULLABLE_DOUBLE,
                    1,
                    accessor
                )
            )
            // Uses the shared default constructors, as the GeocodeResponse descriptor does.
            descriptor = ClassDefinition(LocationLastKnownOptions::class.java, classAnnotations, properties, Defaults.CONSTRUCTORS)
        }
    }
}
