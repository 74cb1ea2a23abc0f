/*
 * Exposes ImageErrorEvent's single error field at index 0 through descriptor, with get and set
 * methods that accept no other index.
 */
package app.ui.bindings

import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation
import expo.modules.kotlin.records.Field
import expo.modules.ui.image.ImageErrorEvent

// Reads and writes ImageErrorEvent's fields by their index in [descriptor].
public object ImageErrorEventDescriptor : PropertyAccessor {
    /**
     * Any index but 0 throws IndexOutOfBoundsException without touching instance; for example, 1
     * gives "1".
     */
    public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            0 -> (instance as ImageErrorEvent).error
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    public override fun `__pika$PropertySet`(
        instance: Any?,
        index: Int,
        `value`: Any?,
    ) {
        when (index) {
            // error is a non-null String, so a null value throws here, and its entry type is
            // STRING rather than NULLABLE_STRING.
            0 -> {
                (instance as ImageErrorEvent).error = `value` as String
            }
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    @JvmField
    public val descriptor: ClassDefinition = ClassDefinition(ImageErrorEvent::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf<PropertyDefinition>(PropertyDefinition("error",
            Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.STRING, 0, ImageErrorEventDescriptor)),
            arrayOf<PropertyMetadata>(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata()))
}
