package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationObjectCoords
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Reads and writes coordinate fields by slot number. Each slot must equal the index given to the
 * matching PropertyDefinition in definition, so reordering one without the other swaps fields.
 */
object LocationObjectCoordsDescriptor : PropertyAccessor {
    /**
     * A self that is not LocationObjectCoords fails the cast with ClassCastException. Slots
     * outside 0 to 6 throw IndexOutOfBoundsException carrying the index.
     */
    override fun `__pika$PropertyGet`(__pika_self: Any?, __pika_index: Int): Any? = when (__pika_index) {
        // Slot 0 is latitude and slot 6 is speed, matching NULLABLE_DOUBLE entries 0 to 6.
        0 -> (__pika_self as LocationObjectCoords).latitude
        1 -> (__pika_self as LocationObjectCoords).longitude
        2 -> (__pika_self as LocationObjectCoords).altitude
        3 -> (__pika_self as LocationObjectCoords).accuracy
        4 -> (__pika_self as LocationObjectCoords).altitudeAccuracy
        5 -> (__pika_self as LocationObjectCoords).heading
        6 -> (__pika_self as LocationObjectCoords).speed
        else -> throw IndexOutOfBoundsException(__pika_index.toString())
    }
    /**
     * Every slot accepts null, since all seven fields are nullable doubles. A boxed value of
     * another numeric type, such as an Int, fails the cast rather than being widened to Double.
     */
    override fun `__pika$PropertySet`(__pika_self: Any?, __pika_index: Int, __pika_value: Any?) {
        when (__pika_index) {
            0 -> { (__pika_self as LocationObjectCoords).latitude = __pika_value as Double? }
            1 -> { (__pika_self as LocationObjectCoords).longitude = __pika_value as Double? }
            2 -> { (__pika_self as LocationObjectCoords).altitude = __pika_value as Double? }
            3 -> { (__pika_self as LocationObjectCoords).accuracy = __pika_value as Double? }
            4 -> { (__pika_self as LocationObjectCoords).altitudeAccuracy = __pika_value as Double? }
            5 -> { (__pika_self as LocationObjectCoords).heading = __pika_value as Double? }
            6 -> { (__pika_self as LocationObjectCoords).speed = __pika_value as Double? }
            else -> throw IndexOutOfBoundsException(__pika_index.toString())
        }
    }

    /** Shared class definition of the record. */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        LocationObjectCoords::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition("latitude", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 0, this),
            PropertyDefinition("longitude", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 1, this),
            PropertyDefinition("altitude", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 2, this),
            PropertyDefinition("accuracy", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 3, this),
            PropertyDefinition("altitudeAccuracy", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 4, this),
            PropertyDefinition("heading", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 5, this),
            PropertyDefinition("speed", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 6, this),
        ),
        arrayOf(PropertyMetadata()),
    )
}
