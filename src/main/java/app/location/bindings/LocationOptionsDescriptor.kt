package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationOptions
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Slots 0 to 3 follow the order of the PropertyDefinition entries in definition, and get and set
 * must keep the same numbering.
 */
object LocationOptionsDescriptor : PropertyAccessor {
    override fun `__pika$PropertyGet`(__pika_self: Any?, __pika_index: Int): Any? = when (__pika_index) {
        0 -> (__pika_self as LocationOptions).accuracy
        1 -> (__pika_self as LocationOptions).distanceInterval
        2 -> (__pika_self as LocationOptions).mayShowUserSettingsDialog
        3 -> (__pika_self as LocationOptions).timeInterval
        else -> throw IndexOutOfBoundsException(__pika_index.toString())
    }
    /**
     * Null is accepted only where the field is nullable, at slots 1 and 3. Slots 0 and 2 are a
     * non-null Int and Boolean, so passing null fails the cast.
     */
    override fun `__pika$PropertySet`(__pika_self: Any?, __pika_index: Int, __pika_value: Any?) {
        when (__pika_index) {
            0 -> { (__pika_self as LocationOptions).accuracy = __pika_value as Int }
            1 -> { (__pika_self as LocationOptions).distanceInterval = __pika_value as Int? }
            2 -> { (__pika_self as LocationOptions).mayShowUserSettingsDialog = __pika_value as Boolean }
            // timeInterval takes a boxed Long only. An Int value fails here even when it would
            // fit.
            3 -> { (__pika_self as LocationOptions).timeInterval = __pika_value as Long? }
            else -> throw IndexOutOfBoundsException(__pika_index.toString())
        }
    }

    /** Shared class definition of the record. */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        LocationOptions::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition("accuracy", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.INT, 0, this),
            PropertyDefinition("distanceInterval", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_INT, 1, this),
            PropertyDefinition("mayShowUserSettingsDialog", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 2, this),
            PropertyDefinition("timeInterval", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_LONG, 3, this),
        ),
        EmptyDescriptors.METADATA,
    )
}
