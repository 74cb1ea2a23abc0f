/*
 * Maps index-based get and set calls onto the two fields of ChipBorder and publishes a
 * ClassDefinition that lists those fields by name, type and the same index. A caller holding a
 * PropertyDefinition from propertyDescriptor passes its index back to this object, and a when
 * branch picks the matching field.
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
import expo.modules.ui.ChipBorder
import reflection.ExpoModuleAnnotation

/** Reflection accessors and class descriptor for [ChipBorder]. */
object ChipBorderBinding : PropertyAccessor {
  /**
   * Index 0 reads width and 1 reads color, matching the index given to each PropertyDefinition
   * below. A null or non-ChipBorder obj makes the cast throw.
   */
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as ChipBorder).width
    1 -> (obj as ChipBorder).color
    else -> throw IndexOutOfBoundsException(idx.toString())
  }
  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      // The cast accepts only a boxed Float, so a null value or a Double such as 2.0 throws
      // instead of being converted.
      0 -> (obj as ChipBorder).width = value as Float
      1 -> (obj as ChipBorder).color = value as Color?
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  @JvmField
  val propertyDescriptor = ClassDefinition(
    ChipBorder::class.java,
    arrayOf(
      AnnotationDescriptor(
        ExpoModuleAnnotation::class.java,
        1,
        emptyMap()
      ),
    ),
    arrayOf(
      PropertyDefinition(
        "width",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.FLOAT,
        0,
        ChipBorderBinding
      ),
      PropertyDefinition(
        "color",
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
        ChipBorderBinding
      ),
    ),
    EmptyDescriptors.METADATA,
  )
}
