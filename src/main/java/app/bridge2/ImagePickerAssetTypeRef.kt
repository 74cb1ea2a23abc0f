/*
 * Exposes ImagePickerAsset's five properties to a reflection layer by index. The descriptor lists
 * each property's name, type and index, with this object as its accessor, and the two accessor
 * methods map the same indexes back to the real members. Changing a property means changing its
 * definition and both when branches together.
 */
package app.bridge2

import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.kotlin.records.Field
import reflection.AnnotationDescriptor
import reflection.ExpoModuleAnnotation

// Descriptor and property accessor for ImagePickerAsset, the element type of a response's assets.
object ImagePickerAssetTypeRef : reflection.PropertyAccessor {
    /**
     * One annotation array shared by every property definition below.
     */
    private val field = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap()))

    @JvmField
    val descriptor: reflection.ClassDefinition =
        reflection.ClassDefinition(
            ImagePickerAsset::class.java,
            arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
            arrayOf(
                reflection.PropertyDefinition("uri", reflection.Visibility.PUBLIC, field, reflection.TypeRefs.STRING, 0, this),
                reflection.PropertyDefinition("width", reflection.Visibility.PUBLIC, field, reflection.TypeRefs.INT, 1, this),
                reflection.PropertyDefinition("height", reflection.Visibility.PUBLIC, field, reflection.TypeRefs.INT, 2, this),
                reflection.PropertyDefinition("mimeType", reflection.Visibility.PUBLIC, field, reflection.TypeRefs.NULLABLE_STRING, 3, this),
                reflection.PropertyDefinition("type", reflection.Visibility.PUBLIC, field, reflection.TypeRefs.NULLABLE_STRING, 4, this),
            ),
            reflection.EmptyDescriptors.METADATA,
        )

    /**
     * For example, index 1 gives the asset's width as a boxed Int, and any index outside 0 to 4
     * throws.
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? {
        // Casting first means a non-asset instance fails before any index is checked.
        val asset = instance as ImagePickerAsset
        return when (propertyIndex) {
            0 -> asset.uri
            1 -> asset.width
            2 -> asset.height
            3 -> asset.mimeType
            4 -> asset.type
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Indexes 0 to 2 need a non-null value of the listed type or the cast fails, while 3 and 4
     * accept null.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        val asset = instance as ImagePickerAsset
        when (propertyIndex) {
            0 -> asset.uri = value as String
            1 -> asset.width = value as Int
            2 -> asset.height = value as Int
            3 -> asset.mimeType = value as String?
            4 -> asset.type = value as String?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
