package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationObjectCoords
import expo.modules.location.records.LocationResponse
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Slots 0 to 2 map to coords, timestamp and mocked, in the order of definition.
 */
object LocationResponseDescriptor : PropertyAccessor {
    override fun `__pika$PropertyGet`(__pika_self: Any?, __pika_index: Int): Any? = when (__pika_index) {
        0 -> (__pika_self as LocationResponse).coords
        1 -> (__pika_self as LocationResponse).timestamp
        2 -> (__pika_self as LocationResponse).mocked
        else -> throw IndexOutOfBoundsException(__pika_index.toString())
    }
    override fun `__pika$PropertySet`(__pika_self: Any?, __pika_index: Int, __pika_value: Any?) {
        when (__pika_index) {
            // coords must be a LocationObjectCoords instance or null. A map or other raw form
            // fails the cast, so any conversion has to happen before this call.
            0 -> { (__pika_self as LocationResponse).coords = __pika_value as LocationObjectCoords? }
            // timestamp is a nullable Double, so an integer timestamp must be boxed as Double
            // before it reaches here.
            1 -> { (__pika_self as LocationResponse).timestamp = __pika_value as Double? }
            2 -> { (__pika_self as LocationResponse).mocked = __pika_value as Boolean? }
            else -> throw IndexOutOfBoundsException(__pika_index.toString())
        }
    }

    /** Shared class definition of the record. */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        LocationResponse::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition("coords", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(LocationObjectCoords::class.java, true, null), 0, this),
            PropertyDefinition("timestamp", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 1, this),
            PropertyDefinition("mocked", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 2, this),
        ),
        arrayOf(PropertyMetadata()),
    )
}
