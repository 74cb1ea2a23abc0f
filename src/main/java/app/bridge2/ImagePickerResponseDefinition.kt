/*
 * Describes ImagePickerResponse to the reflection layer and gets or sets its two properties by
 * index, 0 for canceled and 1 for assets, with the same accessor pattern as the options
 * definition.
 */
package app.bridge2

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.kotlin.records.Field

// Reflection-free descriptor and property accessor for ImagePickerResponse; property indices match the descriptor order.
object ImagePickerResponseDefinition : reflection.PropertyAccessor {
    /**
     * The assets entry nests a List reference whose element reference carries
     * ImagePickerAssetTypeRef.descriptor, so code walking the type can reach the asset's own
     * description. The class has no property metadata.
     */
    @JvmField
    val descriptor: reflection.ClassDefinition =
        reflection.ClassDefinition(
            ImagePickerResponse::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf(
                reflection.PropertyDefinition("canceled", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.BOOLEAN, 0, ImagePickerResponseDefinition),
                reflection.PropertyDefinition("assets", reflection.Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), reflection.TypeRefs.of(List::class.java, true, listOf(reflection.TypeRefs.of(ImagePickerAsset::class.java, false, ImagePickerAssetTypeRef.descriptor))), 1, ImagePickerResponseDefinition),
            ),
            reflection.EmptyDescriptors.METADATA,
        )

    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? =
        when (propertyIndex) {
            0 -> (instance as ImagePickerResponse).canceled
            1 -> (instance as ImagePickerResponse).assets
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }

    /**
     * The List cast does not check its elements because of erasure. A list of other objects is
     * stored without error and fails only when an element is later read as an ImagePickerAsset.
     * Null is accepted for assets.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as ImagePickerResponse).canceled = value as Boolean
            1 -> (instance as ImagePickerResponse).assets = value as kotlin.collections.List<expo.modules.imagepicker.ImagePickerAsset>?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
