/*
 * Gives index-based read and write access to ResizeOptions' width and height, the two properties
 * the companion's ClassDefinition lists under indices 0 and 1. Both definitions share one accessor
 * instance, so the getter, the setter and the definition array must keep the same index order.
 */
package image.manipulator.props

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

import reflection.ExpoModuleAnnotation

import reflection.AnnotationDescriptor
import expo.modules.imagemanipulator.ResizeOptions
import expo.modules.kotlin.records.Field

class ResizeOptionsPropertyAccessor : PropertyAccessor {
    override fun `__pika$PropertyGet`(instance: Any?, property: Int): Any? {
        when (property) {
            0 -> {
                return (instance as ResizeOptions).width
            }
            1 -> {
                // May return null, since the setter below stores nullable Ints.
                return (instance as ResizeOptions).height
            }
            else -> {
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    /**
     * Values are cast to Int?, so null is accepted and stored, while a non-Int value such as the
     * Double 100.0 fails the cast.
     */
    override fun `__pika$PropertySet`(instance: Any?, property: Int, value: Any?) {
        when (property) {
            0 -> {
                (instance as ResizeOptions).width = value as Int?
            }
            1 -> {
                (instance as ResizeOptions).height = value as Int?
            }
            else -> {
                // Any index other than 0 or 1 throws, with the index as the message.
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    companion object Definition {
        // Describes ResizeOptions: its class annotations and its properties, indexed as in the accessor methods above.
        @JvmField
        val resizeOptionsDefinition: ClassDefinition

        init {
            val accessor = ResizeOptionsPropertyAccessor()
            resizeOptionsDefinition = ClassDefinition(
                ResizeOptions::class.java,
                arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                arrayOf(
                    PropertyDefinition("width", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.INT, 0, accessor),
                    PropertyDefinition("height", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.INT, 1, accessor)
                ),
                EmptyDescriptors.METADATA
            )
        }
    }
}
