/*
 * Lets ManipulateOptions' base64, compress and format properties be read and written by numeric
 * index instead of by reflection. The companion builds a single ClassDefinition whose
 * PropertyDefinitions carry each name, type, Field annotation and index, and all of them share one
 * stateless accessor. A caller finds a property in the definition, then calls the getter or setter
 * with its index. The indices 0 base64, 1 compress and 2 format must match across both when blocks
 * and the definition array.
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
import expo.modules.imagemanipulator.ImageFormat
import expo.modules.imagemanipulator.ManipulateOptions
import expo.modules.kotlin.records.Field

class ManipulateOptionsPropertyAccessor : PropertyAccessor {
    override fun `__pika$PropertyGet`(instance: Any?, property: Int): Any? {
        when (property) {
            0 -> {
                return (instance as ManipulateOptions).base64
            }
            1 -> {
                return (instance as ManipulateOptions).compress
            }
            2 -> {
                // Returns the ImageFormat value itself; the definition describes its type through
                // TypeRefs.of with ImageFormat's class rather than a primitive constant.
                return (instance as ManipulateOptions).format
            }
            else -> {
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    /**
     * Each index casts to its own type: 0 needs a Boolean, 1 a Double and 2 an ImageFormat. A null
     * or wrong-typed value fails the cast, and the field keeps its old value.
     */
    override fun `__pika$PropertySet`(instance: Any?, property: Int, value: Any?) {
        when (property) {
            0 -> {
                (instance as ManipulateOptions).base64 = value as Boolean
            }
            1 -> {
                (instance as ManipulateOptions).compress = value as Double
            }
            2 -> {
                (instance as ManipulateOptions).format = value as ImageFormat
            }
            else -> {
                // Indices above 2 or below 0 throw, with the index as the message.
                throw IndexOutOfBoundsException(property.toString())
            }
        }
    }

    companion object Definition {
        // Describes ManipulateOptions: its class annotations and its properties, indexed as in the accessor methods above.
        @JvmField
        val manipulateOptionsDefinition: ClassDefinition

        init {
            val accessor = ManipulateOptionsPropertyAccessor()
            manipulateOptionsDefinition = ClassDefinition(
                ManipulateOptions::class.java,
                arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                arrayOf(
                    PropertyDefinition("base64", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 0, accessor),
                    PropertyDefinition("compress", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 1, accessor),
                    PropertyDefinition("format", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(ImageFormat::class.java, false, null), 2, accessor)
                ),
                EmptyDescriptors.METADATA
            )
        }
    }
}
