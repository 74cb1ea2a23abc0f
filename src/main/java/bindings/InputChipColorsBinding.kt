/*
 * Gives index-based access to the eight Color fields of InputChipColors and describes them in
 * propertyDescriptor: four for the unselected state and four prefixed "selected". The getter, the
 * setter and each PropertyDefinition share one numbering from 0 to 7. A caller finds a property by
 * name in the descriptor, takes its index and hands it with the object to this accessor. Renaming,
 * adding or reordering a field means changing the matching when branches and the descriptor entry
 * together.
 */
package bindings

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import android.graphics.Color
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.ui.InputChipColors
import reflection.ExpoModuleAnnotation

/** Reflection accessors and class descriptor for [InputChipColors]. */
object InputChipColorsBinding : PropertyAccessor {
  /**
   * Indices 0 to 3 read the unselected colors, and 4 to 7 read their selected counterparts in the
   * same order: container, label, leading icon, trailing icon. The setter can store null in every
   * field, so any read may return null.
   */
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as InputChipColors).containerColor
    1 -> (obj as InputChipColors).labelColor
    2 -> (obj as InputChipColors).leadingIconColor
    3 -> (obj as InputChipColors).trailingIconColor
    // Index 4 is where the selected group starts, and the same offset appears as the fifth
    // PropertyDefinition.
    4 -> (obj as InputChipColors).selectedContainerColor
    5 -> (obj as InputChipColors).selectedLabelColor
    6 -> (obj as InputChipColors).selectedLeadingIconColor
    7 -> (obj as InputChipColors).selectedTrailingIconColor
    else -> throw IndexOutOfBoundsException(idx.toString())
  }
  /**
   * Every branch casts to Color?, so null is stored as is. Any non-Color value, such as an Int
   * color code, throws ClassCastException.
   */
  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      0 -> (obj as InputChipColors).containerColor = value as Color?
      1 -> (obj as InputChipColors).labelColor = value as Color?
      2 -> (obj as InputChipColors).leadingIconColor = value as Color?
      3 -> (obj as InputChipColors).trailingIconColor = value as Color?
      4 -> (obj as InputChipColors).selectedContainerColor = value as Color?
      5 -> (obj as InputChipColors).selectedLabelColor = value as Color?
      6 -> (obj as InputChipColors).selectedLeadingIconColor = value as Color?
      7 -> (obj as InputChipColors).selectedTrailingIconColor = value as Color?
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  /**
   * The class carries one ExpoModuleAnnotation descriptor, and each property carries one Field
   * descriptor. TypeRefs.of is given true for every entry, in line with the Color? cast in the
   * setter, and no type arguments. EmptyDescriptors.METADATA is passed where
   * DialogPropertiesBinding builds a PropertyMetadata array.
   */
  @JvmField
  val propertyDescriptor = ClassDefinition(
    InputChipColors::class.java,
    arrayOf(
      AnnotationDescriptor(
        ExpoModuleAnnotation::class.java,
        1,
        emptyMap()
      ),
    ),
    arrayOf(
      PropertyDefinition(
        "containerColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        0,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "labelColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        1,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "leadingIconColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        2,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "trailingIconColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        3,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "selectedContainerColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        4,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "selectedLabelColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        5,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "selectedLeadingIconColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        6,
        InputChipColorsBinding
      ),
      PropertyDefinition(
        "selectedTrailingIconColor",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.of(Color::class.java, true, null),
        7,
        InputChipColorsBinding
      ),
    ),
    EmptyDescriptors.METADATA,
  )
}
