/*
 * Exposes ReverseGeocodeLocation's four fields at fixed indexes 0 to 3, so code that holds only
 * descriptor can read or write them without naming the type. Each PropertyDefinition carries its
 * index and names this object as its accessor, so a caller finds an entry by name and passes its
 * index to the get or set method. The name, type and index of each entry have to stay in step with
 * the matching when branch.
 */
package app.location.bindings

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import reflection.ExpoModuleAnnotation
import expo.modules.kotlin.records.Field
import expo.modules.location.records.ReverseGeocodeLocation

// Reads and writes ReverseGeocodeLocation's fields by their index in [descriptor].
public object ReverseGeocodeLocationDescriptor : PropertyAccessor {
    /**
     * An index outside 0..3 throws IndexOutOfBoundsException with the index as its message before
     * instance is cast; for example, 4 gives "4". A valid index with an instance of another type
     * throws ClassCastException.
     */
    public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            0 -> (instance as ReverseGeocodeLocation).latitude
            1 -> (instance as ReverseGeocodeLocation).longitude
            2 -> (instance as ReverseGeocodeLocation).accuracy
            3 -> (instance as ReverseGeocodeLocation).altitude
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    public override fun `__pika$PropertySet`(
        instance: Any?,
        index: Int,
        `value`: Any?,
    ) {
        when (index) {
            // latitude and longitude take a non-null Double, so a null value throws instead of
            // being stored.
            0 -> {
                (instance as ReverseGeocodeLocation).latitude = `value` as Double
            }
            1 -> {
                (instance as ReverseGeocodeLocation).longitude = `value` as Double
            }
            // The cast does not convert boxed numbers, so a Double passed for accuracy throws
            // ClassCastException. A null is stored, which matches the entry's NULLABLE_FLOAT.
            2 -> {
                (instance as ReverseGeocodeLocation).accuracy = `value` as Float?
            }
            3 -> {
                (instance as ReverseGeocodeLocation).altitude = `value` as Double?
            }
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    @JvmField
    public val descriptor: ClassDefinition = ClassDefinition(ReverseGeocodeLocation::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf<PropertyDefinition>(PropertyDefinition("latitude",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.DOUBLE, 0, ReverseGeocodeLocationDescriptor), PropertyDefinition("longitude",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.DOUBLE, 1, ReverseGeocodeLocationDescriptor), PropertyDefinition("accuracy",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_FLOAT, 2, ReverseGeocodeLocationDescriptor), PropertyDefinition("altitude",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_DOUBLE, 3, ReverseGeocodeLocationDescriptor)), EmptyDescriptors.METADATA)
}
