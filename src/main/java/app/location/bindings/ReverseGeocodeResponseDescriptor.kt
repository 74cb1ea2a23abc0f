/*
 * Maps ReverseGeocodeResponse's twelve address fields to indexes 0 to 11 for reading and writing
 * through one accessor object. A caller looks up a PropertyDefinition in descriptor by name, takes
 * its index and passes it with the instance to the get or set method, whose when branches pick the
 * field. Eleven fields are nullable Strings, which the setter stores as given, null included.
 * isoCountryCode alone is a non-null String, and the entry types in descriptor mirror these casts.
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
import expo.modules.location.records.ReverseGeocodeResponse

// Reads and writes ReverseGeocodeResponse's fields by their index in [descriptor].
public object ReverseGeocodeResponseDescriptor : PropertyAccessor {
    /**
     * Returns the field's current value unchanged, so the nullable fields can yield null. The
     * index is checked first, so 12 or a negative index throws IndexOutOfBoundsException whatever
     * instance is.
     */
    public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            // These numbers are the indexes stored in descriptor. Moving city off 0 needs the same
            // change in the setter arm and in the city entry, or a lookup by name would reach
            // another field.
            0 -> (instance as ReverseGeocodeResponse).city
            1 -> (instance as ReverseGeocodeResponse).district
            2 -> (instance as ReverseGeocodeResponse).streetNumber
            3 -> (instance as ReverseGeocodeResponse).street
            4 -> (instance as ReverseGeocodeResponse).region
            5 -> (instance as ReverseGeocodeResponse).subregion
            6 -> (instance as ReverseGeocodeResponse).country
            7 -> (instance as ReverseGeocodeResponse).postalCode
            8 -> (instance as ReverseGeocodeResponse).name
            9 -> (instance as ReverseGeocodeResponse).isoCountryCode
            10 -> (instance as ReverseGeocodeResponse).timezone
            11 -> (instance as ReverseGeocodeResponse).formattedAddress
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Casts value to the field's declared type and then writes it into the field at index. A value
     * of another type, such as an Int for postalCode at index 7, throws ClassCastException and
     * leaves the field as it was.
     */
    public override fun `__pika$PropertySet`(
        instance: Any?,
        index: Int,
        `value`: Any?,
    ) {
        // As in the getter, an unknown index throws IndexOutOfBoundsException rather than being
        // ignored, so a descriptor entry with an index past 11 fails at its first use.
        when (index) {
            // Passing null clears city, and the same holds for every String? field in this when.
            0 -> {
                (instance as ReverseGeocodeResponse).city = `value` as String?
            }
            1 -> {
                (instance as ReverseGeocodeResponse).district = `value` as String?
            }
            2 -> {
                (instance as ReverseGeocodeResponse).streetNumber = `value` as String?
            }
            3 -> {
                (instance as ReverseGeocodeResponse).street = `value` as String?
            }
            4 -> {
                (instance as ReverseGeocodeResponse).region = `value` as String?
            }
            5 -> {
                (instance as ReverseGeocodeResponse).subregion = `value` as String?
            }
            6 -> {
                (instance as ReverseGeocodeResponse).country = `value` as String?
            }
            7 -> {
                (instance as ReverseGeocodeResponse).postalCode = `value` as String?
            }
            8 -> {
                (instance as ReverseGeocodeResponse).name = `value` as String?
            }
            // isoCountryCode is the only non-null field. A null value throws here before the field
            // is assigned, and its descriptor entry uses STRING rather than NULLABLE_STRING
            // to match.
            9 -> {
                (instance as ReverseGeocodeResponse).isoCountryCode = `value` as String
            }
            10 -> {
                (instance as ReverseGeocodeResponse).timezone = `value` as String?
            }
            // formattedAddress takes the last index, 11, which matches the final entry in
            // descriptor.
            11 -> {
                (instance as ReverseGeocodeResponse).formattedAddress = `value` as String?
            }
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Each entry names this object as its accessor, so an entry's name, type and index must line
     * up with the branch for that index in both methods. For example, "timezone" is index 10 with
     * NULLABLE_STRING, matching `as String?` in branch 10.
     */
    @JvmField
    public val descriptor: ClassDefinition = ClassDefinition(ReverseGeocodeResponse::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf<PropertyDefinition>(PropertyDefinition("city",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 0, ReverseGeocodeResponseDescriptor), PropertyDefinition("district",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 1, ReverseGeocodeResponseDescriptor), PropertyDefinition("streetNumber",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 2, ReverseGeocodeResponseDescriptor), PropertyDefinition("street",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 3, ReverseGeocodeResponseDescriptor), PropertyDefinition("region",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 4, ReverseGeocodeResponseDescriptor), PropertyDefinition("subregion",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 5, ReverseGeocodeResponseDescriptor), PropertyDefinition("country",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 6, ReverseGeocodeResponseDescriptor), PropertyDefinition("postalCode",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 7, ReverseGeocodeResponseDescriptor), PropertyDefinition("name",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 8, ReverseGeocodeResponseDescriptor), PropertyDefinition("isoCountryCode",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.STRING, 9, ReverseGeocodeResponseDescriptor), PropertyDefinition("timezone",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 10, ReverseGeocodeResponseDescriptor), PropertyDefinition("formattedAddress",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING, 11, ReverseGeocodeResponseDescriptor)), EmptyDescriptors.METADATA)
}
