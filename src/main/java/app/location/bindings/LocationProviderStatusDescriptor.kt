package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.LocationProviderStatus
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Slot numbers 0 to 4 match the indices given in definition. Changing one side only would read or
 * write the wrong status field.
 */
object LocationProviderStatusDescriptor : PropertyAccessor {
    /**
     * Any index other than 0 to 4 throws IndexOutOfBoundsException, and a self of another type
     * throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(__pika_self: Any?, __pika_index: Int): Any? = when (__pika_index) {
        0 -> (__pika_self as LocationProviderStatus).backgroundModeEnabled
        1 -> (__pika_self as LocationProviderStatus).gpsAvailable
        2 -> (__pika_self as LocationProviderStatus).networkAvailable
        3 -> (__pika_self as LocationProviderStatus).locationServicesEnabled
        4 -> (__pika_self as LocationProviderStatus).passiveAvailable
        else -> throw IndexOutOfBoundsException(__pika_index.toString())
    }
    /**
     * locationServicesEnabled at slot 3 is the only non-null field, declared as BOOLEAN rather
     * than NULLABLE_BOOLEAN. A null value fails the cast there, while the other slots store null
     * as is.
     */
    override fun `__pika$PropertySet`(__pika_self: Any?, __pika_index: Int, __pika_value: Any?) {
        when (__pika_index) {
            0 -> { (__pika_self as LocationProviderStatus).backgroundModeEnabled = __pika_value as Boolean? }
            1 -> { (__pika_self as LocationProviderStatus).gpsAvailable = __pika_value as Boolean? }
            2 -> { (__pika_self as LocationProviderStatus).networkAvailable = __pika_value as Boolean? }
            3 -> { (__pika_self as LocationProviderStatus).locationServicesEnabled = __pika_value as Boolean }
            4 -> { (__pika_self as LocationProviderStatus).passiveAvailable = __pika_value as Boolean? }
            else -> throw IndexOutOfBoundsException(__pika_index.toString())
        }
    }

    /** Shared class definition of the record. */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        LocationProviderStatus::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition("backgroundModeEnabled", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 0, this),
            PropertyDefinition("gpsAvailable", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 1, this),
            PropertyDefinition("networkAvailable", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 2, this),
            PropertyDefinition("locationServicesEnabled", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 3, this),
            PropertyDefinition("passiveAvailable", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 4, this),
        ),
        EmptyDescriptors.METADATA,
    )
}
