/*
 * Exposes CropRect's four Double properties through an index-based accessor, so callers can read
 * and write them without Java reflection. The companion builds one ClassDefinition that pairs each
 * property's name, type and Field annotation with an index. Every PropertyDefinition points back
 * to one shared accessor instance. Reads and writes then go through that accessor with the index,
 * so the order 0 originX, 1 originY, 2 width, 3 height must stay the same in the getter, the
 * setter and the definition list.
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
import expo.modules.imagemanipulator.CropRect
import expo.modules.kotlin.records.Field

class CropRectPropertyAccessor : PropertyAccessor {
    /**
     * Casts the instance to CropRect before reading, so any other type fails with
     * ClassCastException, and the Double read is returned boxed as Any?.
     */
    override fun `__pika$PropertyGet`(instance: Any?, property: Int): Any? {
        when (property) {
            0 -> {
                return (instance as CropRect).originX
            }
            1 -> {
                return (instance as CropRect).originY
            }
            2 -> {
                return (instance as CropRect).width
            }
            3 -> {
                return (instance as CropRect).height
            }
            else -> {
                // Any index outside 0..3 is rejected with the bad index as the message; for
                // example, property 4 throws IndexOutOfBoundsException("4").
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    /**
     * Each value must already be a non-null Double, so an Int or null fails the cast before the
     * field is changed.
     */
    override fun `__pika$PropertySet`(instance: Any?, property: Int, value: Any?) {
        when (property) {
            0 -> {
                (instance as CropRect).originX = value as Double
            }
            1 -> {
                (instance as CropRect).originY = value as Double
            }
            2 -> {
                (instance as CropRect).width = value as Double
            }
            3 -> {
                (instance as CropRect).height = value as Double
            }
            else -> {
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    companion object Definition {
        // Describes CropRect: its class annotations and its properties, indexed as in the accessor methods above.
        @JvmField
        val cropRectDefinition: ClassDefinition

        init {
            // One accessor serves all four property definitions because it holds no state of its
            // own.
            val accessor = CropRectPropertyAccessor()
            cropRectDefinition = ClassDefinition(
                CropRect::class.java,
                arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                arrayOf(
                    PropertyDefinition("originX", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 0, accessor),
                    PropertyDefinition("originY", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 1, accessor),
                    PropertyDefinition("width", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 2, accessor),
                    PropertyDefinition("height", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 3, accessor)
                ),
                EmptyDescriptors.METADATA
            )
        }
    }
}
