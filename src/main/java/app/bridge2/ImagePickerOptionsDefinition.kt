/*
 * Describes ImagePickerOptions to the reflection layer as a ClassDefinition, and reads or writes
 * its properties by number instead of through Java reflection. The descriptor lists fifteen
 * properties, and each one points back at this object as its accessor, with an index from 0 to 14.
 * A caller holding a PropertyDefinition passes that index to the get or set method, whose when
 * branches map it to the matching Kotlin property. The index in each entry, the get branch and the
 * set branch must stay in step, since nothing checks them against each other.
 */
package app.bridge2

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.imagepicker.CameraType
import expo.modules.imagepicker.CropShape
import expo.modules.imagepicker.DefaultTab
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.JSMediaTypes
import expo.modules.imagepicker.MediaTypes
import expo.modules.kotlin.records.Field

// Reflection-free descriptor and property accessor for ImagePickerOptions; property indices match the descriptor order.
object ImagePickerOptionsDefinition : reflection.PropertyAccessor {
    @JvmField
    val descriptor: reflection.ClassDefinition =
        reflection.ClassDefinition(
            ImagePickerOptions::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf(
                reflection.PropertyDefinition("allowsEditing", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 0, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("allowsMultipleSelection", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 1, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("quality", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.DOUBLE, 2, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("selectionLimit", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.INT, 3, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("base64", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 4, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("exif", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 5, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("mediaTypes", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(Array<Any>::class.java, false, listOf(reflection.TypeRefs.of(JSMediaTypes::class.java, false, null))), 6, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("videoMaxDuration", reflection.Visibility.PUBLIC, reflection.EmptyDescriptors.ANNOTATIONS, reflection.TypeRefs.INT, 7, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("aspect", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(Pair::class.java, true, listOf(reflection.TypeRefs.INT, reflection.TypeRefs.INT)), 8, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("shape", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(CropShape::class.java, false, null), 9, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("cameraType", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(CameraType::class.java, false, null), 10, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("orderedSelection", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 11, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("defaultTab", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(DefaultTab::class.java, false, null), 12, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("legacy", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 13, ImagePickerOptionsDefinition),
                reflection.PropertyDefinition("nativeMediaTypes", reflection.Visibility.PUBLIC, reflection.EmptyDescriptors.ANNOTATIONS, reflection.TypeRefs.of(MediaTypes::class.java, false, null), 14, ImagePickerOptionsDefinition),
            ),
            arrayOf(metadata.PropertyMetadata(), metadata.PropertyMetadata()),
        )

    /**
     * Casts instance in each branch and returns the property boxed as Any?, so index 2 yields the
     * quality Double and index 3 yields the selectionLimit Int. It throws a cast exception if
     * instance is null or not an ImagePickerOptions. Any index outside 0 to 14 throws
     * IndexOutOfBoundsException carrying the index as text, such as "15".
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? =
        when (propertyIndex) {
            0 -> (instance as ImagePickerOptions).allowsEditing
            1 -> (instance as ImagePickerOptions).allowsMultipleSelection
            2 -> (instance as ImagePickerOptions).quality
            3 -> (instance as ImagePickerOptions).selectionLimit
            4 -> (instance as ImagePickerOptions).base64
            5 -> (instance as ImagePickerOptions).exif
            6 -> (instance as ImagePickerOptions).mediaTypes
            7 -> (instance as ImagePickerOptions).videoMaxDuration
            8 -> (instance as ImagePickerOptions).aspect
            9 -> (instance as ImagePickerOptions).shape
            10 -> (instance as ImagePickerOptions).cameraType
            11 -> (instance as ImagePickerOptions).orderedSelection
            12 -> (instance as ImagePickerOptions).defaultTab
            13 -> (instance as ImagePickerOptions).legacy
            14 -> (instance as ImagePickerOptions).nativeMediaTypes
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }

    /**
     * Uses the same numbering as the getter. The value must already have the property's exact
     * runtime type, because value as Boolean or value as Int throws on null or on a different
     * boxed type. A Long passed for selectionLimit therefore fails instead of being converted.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as ImagePickerOptions).allowsEditing = value as Boolean
            1 -> (instance as ImagePickerOptions).allowsMultipleSelection = value as Boolean
            2 -> (instance as ImagePickerOptions).quality = value as Double
            3 -> (instance as ImagePickerOptions).selectionLimit = value as Int
            4 -> (instance as ImagePickerOptions).base64 = value as Boolean
            5 -> (instance as ImagePickerOptions).exif = value as Boolean
            // The cast checks the array's runtime class, so the value must be created as an array
            // of JSMediaTypes; a general Object array fails here even if every element is a
            // JSMediaTypes.
            6 -> (instance as ImagePickerOptions).mediaTypes = value as Array<JSMediaTypes>
            7 -> (instance as ImagePickerOptions).videoMaxDuration = value as Int
            // aspect is the only setter here whose cast is nullable, so null is accepted and
            // stored.
            8 -> (instance as ImagePickerOptions).aspect = value as kotlin.Pair<kotlin.Int, kotlin.Int>?
            9 -> (instance as ImagePickerOptions).shape = value as CropShape
            10 -> (instance as ImagePickerOptions).cameraType = value as CameraType
            11 -> (instance as ImagePickerOptions).orderedSelection = value as Boolean
            12 -> (instance as ImagePickerOptions).defaultTab = value as DefaultTab
            13 -> (instance as ImagePickerOptions).legacy = value as Boolean
            // nativeMediaTypes can be read through index 14 but has no backing field, so setting
            // it always throws and callers may only read it.
            14 -> throw UnsupportedOperationException("Property 'nativeMediaTypes' does not have a backing field and cannot be set.")
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
