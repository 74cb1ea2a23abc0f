/*
 * Builds the ClassDefinition for BarcodeSettings, whose single property barcodeTypes is described
 * as a List of BarcodeType. It also supplies the accessor that reads and writes that property by
 * index, and index 0 in the definition must match the branch in both accessor methods.
 */
package camera.barcode

import reflection.AnnotationDescriptor
import expo.modules.camera.records.BarcodeSettings
import expo.modules.camera.records.BarcodeType
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility

class BarcodeSettingsDefinition : PropertyAccessor {

  /**
   * Only index 0 is valid. Any other index throws IndexOutOfBoundsException naming it.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    return when (index) {
      0 -> (obj as BarcodeSettings).barcodeTypes
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Because of type erasure, this cast checks only that value is a List, not that its elements
      // are BarcodeType. A null value throws, since the property type is non-null.
      0 -> (obj as BarcodeSettings).barcodeTypes = value as List<BarcodeType>
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  /**
   * The type reference nests BarcodeType as the List's one type argument, so a reader of the
   * definition sees the element type that the setter's cast cannot check.
   */
  companion object {
    // All properties share one accessor instance.
    @JvmField
    val definition: ClassDefinition = BarcodeSettingsDefinition().let { accessor ->
      ClassDefinition(
        BarcodeSettings::class.java,
        arrayOf(
          AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap()),
        ),
        arrayOf(
          PropertyDefinition(
            "barcodeTypes",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(java.util.List::class.java, false, listOf<TypeArgument>(TypeRefs.of(BarcodeType::class.java, false, null))),
            0,
            accessor,
          ),
        ),
        arrayOf(
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
        ),
      )
    }
  }
}
