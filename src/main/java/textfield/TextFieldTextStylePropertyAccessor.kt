/*
 * Describes TextFieldTextStyleRecord through a static ClassDefinition that lists its seven public
 * fields, each tagged with the Field annotation and given an accessorIndex. All of these entries
 * share one accessor instance. Callers read or write a field by passing the record and that index
 * to the get and set methods, whose when branches use the same 0 to 6 numbering. Changing a field
 * therefore means keeping its descriptor index and both branches in step.
 */
package textfield

import android.graphics.Color
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextFontWeight
import expo.modules.ui.textfield.TextFieldTextStyleRecord
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

class TextFieldTextStylePropertyAccessor : PropertyAccessor {
  /**
   * The descriptor is built once, when the companion initializes; its metadata array holds 7 + 4 =
   * 11 default PropertyMetadata entries, four more than the seven properties.
   */
  companion object {
    /**
     * One accessor is created inside let so every PropertyDefinition points at the same instance;
     * the ClassDefinition itself carries the ExpoModuleAnnotation.
     */
    @JvmField
    val descriptor: ClassDefinition =
      TextFieldTextStylePropertyAccessor().let { accessor ->
        ClassDefinition(
          clazz = TextFieldTextStyleRecord::class.java,
          annotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
          properties = arrayOf(
            PropertyDefinition(
              name = "textAlign",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.of(TextAlignType::class.java, true, null),
              accessor = accessor,
              accessorIndex = 0,
            ),
            PropertyDefinition(
              name = "color",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.of(Color::class.java, true, null),
              accessor = accessor,
              accessorIndex = 1,
            ),
            PropertyDefinition(
              name = "fontSize",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.FLOAT,
              accessor = accessor,
              accessorIndex = 2,
            ),
            PropertyDefinition(
              name = "fontFamily",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.STRING,
              accessor = accessor,
              accessorIndex = 3,
            ),
            PropertyDefinition(
              name = "fontWeight",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.of(TextFontWeight::class.java, true, null),
              accessor = accessor,
              accessorIndex = 4,
            ),
            PropertyDefinition(
              name = "lineHeight",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.FLOAT,
              accessor = accessor,
              accessorIndex = 5,
            ),
            PropertyDefinition(
              name = "letterSpacing",
              visibility = Visibility.PUBLIC,
              annotations = arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
              type = TypeRefs.FLOAT,
              accessor = accessor,
              accessorIndex = 6,
            ),
          ),
          metadata = Array(7 + 4) { PropertyMetadata() },
        )
      }
  }

  /**
   * Example: accessorIndex 2 is fontSize in the descriptor, so this returns owner.fontSize. An
   * owner of another type throws ClassCastException, and an index outside 0 to 6 throws
   * IndexOutOfBoundsException carrying the index.
   */
  override fun `__pika$PropertyGet`(owner: Any?, accessorIndex: Int): Any? {
    // The bare cast smart-casts owner for every branch below.
    owner as TextFieldTextStyleRecord
    return when (accessorIndex) {
      0 -> owner.textAlign
      1 -> owner.color
      2 -> owner.fontSize
      3 -> owner.fontFamily
      4 -> owner.fontWeight
      5 -> owner.lineHeight
      6 -> owner.letterSpacing
      else -> throw IndexOutOfBoundsException(accessorIndex.toString())
    }
  }

  /**
   * Each value is cast to the field's nullable type, so null clears a field while a value of the
   * wrong type throws ClassCastException before assignment; bad owners and indices fail as in the
   * getter.
   */
  override fun `__pika$PropertySet`(owner: Any?, accessorIndex: Int, value: Any?) {
    owner as TextFieldTextStyleRecord
    when (accessorIndex) {
      0 -> owner.textAlign = value as TextAlignType?
      1 -> owner.color = value as Color?
      2 -> owner.fontSize = value as Float?
      3 -> owner.fontFamily = value as String?
      4 -> owner.fontWeight = value as TextFontWeight?
      5 -> owner.lineHeight = value as Float?
      6 -> owner.letterSpacing = value as Float?
      else -> throw IndexOutOfBoundsException(accessorIndex.toString())
    }
  }
}
