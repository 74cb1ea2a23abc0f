/*
 * Reads and writes the four colour properties of ToggleButtonColors by index, through direct
 * property access. The getter and setter switch on an index from 0 to 3. propertyDescriptor lists
 * each property with that same index and this object as its accessor, so a descriptor's index
 * routes reads and writes back to the matching branch here.
 */
package bindings

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.ui.ToggleButtonColors
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.ExpoModuleAnnotation
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/** Reflection accessors and class descriptor for [ToggleButtonColors]; every colour is a nullable @Field. */
object ToggleButtonColorsBinding : PropertyAccessor {
  /**
   * An index outside 0..3 throws IndexOutOfBoundsException, and an object that is not a
   * ToggleButtonColors fails its cast with ClassCastException.
   */
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as ToggleButtonColors).containerColor
    1 -> (obj as ToggleButtonColors).contentColor
    2 -> (obj as ToggleButtonColors).checkedContainerColor
    3 -> (obj as ToggleButtonColors).checkedContentColor
    else -> throw IndexOutOfBoundsException(idx.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      // The value is cast to Color?, so null clears the colour while a value of any other type
      // throws ClassCastException.
      0 -> (obj as ToggleButtonColors).containerColor = value as Color?
      1 -> (obj as ToggleButtonColors).contentColor = value as Color?
      2 -> (obj as ToggleButtonColors).checkedContainerColor = value as Color?
      3 -> (obj as ToggleButtonColors).checkedContentColor = value as Color?
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  /**
   * Each definition's index argument must match its branch in the getter and setter, or reads and
   * writes reach the wrong colour. The class carries the ExpoModuleAnnotation descriptor, and each
   * property carries a Field descriptor and a nullable Color type.
   */
  @JvmField
  val propertyDescriptor = ClassDefinition(
    ToggleButtonColors::class.java,
    arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
    arrayOf(
    PropertyDefinition(
      "containerColor",
      Visibility.PUBLIC,
      arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
      TypeRefs.of(Color::class.java, true, null),
      0,
      ToggleButtonColorsBinding
    ),
    PropertyDefinition(
      "contentColor",
      Visibility.PUBLIC,
      arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
      TypeRefs.of(Color::class.java, true, null),
      1,
      ToggleButtonColorsBinding
    ),
    PropertyDefinition(
      "checkedContainerColor",
      Visibility.PUBLIC,
      arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
      TypeRefs.of(Color::class.java, true, null),
      2,
      ToggleButtonColorsBinding
    ),
    PropertyDefinition(
      "checkedContentColor",
      Visibility.PUBLIC,
      arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
      TypeRefs.of(Color::class.java, true, null),
      3,
      ToggleButtonColorsBinding
    ),
    ),
    EmptyDescriptors.METADATA,
  )
}
