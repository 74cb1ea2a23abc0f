package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationTaskServiceOptions
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Slots 0 to 3 must match the indices in definition: title, body, killServiceOnDestroy, color.
 */
object LocationTaskServiceOptionsDescriptor : PropertyAccessor {
    /**
     * Unknown indices throw IndexOutOfBoundsException naming the index.
     */
    override fun `__pika$PropertyGet`(__pika_self: Any?, __pika_index: Int): Any? = when (__pika_index) {
        0 -> (__pika_self as LocationTaskServiceOptions).notificationTitle
        1 -> (__pika_self as LocationTaskServiceOptions).notificationBody
        2 -> (__pika_self as LocationTaskServiceOptions).killServiceOnDestroy
        3 -> (__pika_self as LocationTaskServiceOptions).notificationColor
        else -> throw IndexOutOfBoundsException(__pika_index.toString())
    }
    /**
     * Every slot accepts null, because all four fields are nullable. Values of the wrong type,
     * such as a Boolean in a string slot, fail the cast with ClassCastException.
     */
    override fun `__pika$PropertySet`(__pika_self: Any?, __pika_index: Int, __pika_value: Any?) {
        when (__pika_index) {
            0 -> { (__pika_self as LocationTaskServiceOptions).notificationTitle = __pika_value as String? }
            1 -> { (__pika_self as LocationTaskServiceOptions).notificationBody = __pika_value as String? }
            2 -> { (__pika_self as LocationTaskServiceOptions).killServiceOnDestroy = __pika_value as Boolean? }
            // notificationColor is stored as the given string, with no parsing or format check
            // here.
            3 -> { (__pika_self as LocationTaskServiceOptions).notificationColor = __pika_value as String? }
            else -> throw IndexOutOfBoundsException(__pika_index.toString())
        }
    }

    /** Shared class definition of the record. */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        LocationTaskServiceOptions::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition("notificationTitle", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 0, this),
            PropertyDefinition("notificationBody", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 1, this),
            PropertyDefinition("killServiceOnDestroy", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 2, this),
            PropertyDefinition("notificationColor", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 3, this),
        ),
        arrayOf(PropertyMetadata()),
    )
}
