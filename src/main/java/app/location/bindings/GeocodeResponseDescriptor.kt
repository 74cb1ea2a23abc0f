/*
 * Describes GeocodeResponse's four properties to a reflection layer and reads or writes them by
 * numeric slot, so callers can reach latitude, longitude, accuracy and altitude without per-class
 * reflection. The companion builds one ClassDefinition whose PropertyDefinitions each carry a slot
 * number and this accessor. The get and set methods below switch on that same number, so the slot
 * numbers in both places must stay in step.
 */
package app.location.bindings

import reflection.ExpoModuleAnnotation
import expo.modules.kotlin.records.Field
import expo.modules.location.records.GeocodeResponse
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.Defaults
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

// Reflection metadata and indexed property access for GeocodeResponse.
class GeocodeResponseDescriptor : PropertyAccessor {
    /**
     * Slots 0 to 3 map to the fields in the order the companion declares them. Any other index
     * throws IndexOutOfBoundsException whose message is the index, so 4 gives "4". An obj of
     * another type fails the cast.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as GeocodeResponse).latitude
        1 -> (obj as GeocodeResponse).longitude
        2 -> (obj as GeocodeResponse).accuracy
        3 -> (obj as GeocodeResponse).altitude
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Latitude and longitude take a non-null boxed Double, so a null value fails here.
            // Accuracy needs a Float, so a Double such as 5.0 fails its cast rather than being
            // converted.
            0 -> (obj as GeocodeResponse).latitude = value as Double
            1 -> (obj as GeocodeResponse).longitude = value as Double
            2 -> (obj as GeocodeResponse).accuracy = value as Float?
            3 -> (obj as GeocodeResponse).altitude = value as Double?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDefinition

        init {
            // One accessor instance with no state of its own serves every property definition.
            val accessor = GeocodeResponseDescriptor()
            val noArguments = emptyMap<String, Any?>()
            val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
            val properties = arrayOf(
                PropertyDefinition(
                    "latitude",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.DOUBLE,
                    0,
                    accessor
                ),
                PropertyDefinition(
                    "longitude",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.DOUBLE,
                    1,
                    accessor
                ),
                PropertyDefinition(
                    "accuracy",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.NULLABLE_FLOAT,
                    2,
                    accessor
                ),
                PropertyDefinition(
                    "altitude",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.NULLABLE_DOUBLE,
                    3,
                    accessor
                )
            )
            descriptor = ClassDefinition(GeocodeResponse::class.java, classAnnotations, properties, Defaults.CONSTRUCTORS)
        }
    }
}
