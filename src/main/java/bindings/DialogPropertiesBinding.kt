/*
 * Lets generic code read and write the four Boolean flags of ExpoDialogProperties by index, with
 * their names, types and indices published in propertyDescriptor. Each PropertyDefinition carries
 * an index from 0 to 3 and this object as its accessor. That index routes a call back into the
 * matching when branch of the getter or setter.
 */
package bindings

import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.ui.ExpoDialogProperties
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

/** Reflection accessors and class descriptor for [ExpoDialogProperties]. */
object DialogPropertiesBinding : PropertyAccessor {
  /**
   * Returns the flag boxed as a Boolean. Indices 0 to 3 follow the PropertyDefinition order, and
   * any other index, for example 4, throws IndexOutOfBoundsException with message "4".
   */
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as ExpoDialogProperties).dismissOnBackPress
    1 -> (obj as ExpoDialogProperties).dismissOnClickOutside
    2 -> (obj as ExpoDialogProperties).usePlatformDefaultWidth
    3 -> (obj as ExpoDialogProperties).decorFitsSystemWindows
    else -> throw IndexOutOfBoundsException(idx.toString())
  }
  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      // Casting to a non-null Boolean means a null value throws rather than changing the flag.
      0 -> (obj as ExpoDialogProperties).dismissOnBackPress = value as Boolean
      1 -> (obj as ExpoDialogProperties).dismissOnClickOutside = value as Boolean
      2 -> (obj as ExpoDialogProperties).usePlatformDefaultWidth = value as Boolean
      3 -> (obj as ExpoDialogProperties).decorFitsSystemWindows = value as Boolean
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  @JvmField
  val propertyDescriptor = ClassDefinition(
    ExpoDialogProperties::class.java,
    arrayOf(
      AnnotationDescriptor(
        ExpoModuleAnnotation::class.java,
        1,
        emptyMap()
      ),
    ),
    arrayOf(
      PropertyDefinition(
        "dismissOnBackPress",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.BOOLEAN,
        0,
        DialogPropertiesBinding
      ),
      PropertyDefinition(
        "dismissOnClickOutside",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.BOOLEAN,
        1,
        DialogPropertiesBinding
      ),
      PropertyDefinition(
        "usePlatformDefaultWidth",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.BOOLEAN,
        2,
        DialogPropertiesBinding
      ),
      PropertyDefinition(
        "decorFitsSystemWindows",
        Visibility.PUBLIC,
        arrayOf(
          AnnotationDescriptor(
            Field::class.java,
            1,
            emptyMap()
          ),
        ),
        TypeRefs.BOOLEAN,
        3,
        DialogPropertiesBinding
      ),
    ),
    Array(8) { PropertyMetadata() },
  )
}
