/*
 * Exposes the four props of ToggleButtonProps through index-based get and set, plus a
 * ClassDefinition whose indices match the when branches. The colors prop links to the descriptor
 * held by ToggleButtonColorsBinding, so the description of the nested colors object is reachable
 * from this one.
 */
package bindings

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import expo.modules.ui.ToggleButtonColors
import expo.modules.ui.ToggleButtonProps
import metadata.PropertyMetadata
import props.ExpoProp

/** Reflection accessors and class descriptor for [ToggleButtonProps]. */
object ToggleButtonPropsBinding : PropertyAccessor {
  /**
   * Booleans come back boxed, and colors and modifiers come back as the stored references.
   */
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as ToggleButtonProps).checked
    1 -> (obj as ToggleButtonProps).enabled
    2 -> (obj as ToggleButtonProps).colors
    3 -> (obj as ToggleButtonProps).modifiers
    else -> throw IndexOutOfBoundsException(idx.toString())
  }
  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      0 -> (obj as ToggleButtonProps).checked = value as Boolean
      1 -> (obj as ToggleButtonProps).enabled = value as Boolean
      // colors is cast to non-null ToggleButtonColors, so null throws. The modifiers branch is an
      // unchecked generic cast that checks only for List.
      2 -> (obj as ToggleButtonProps).colors = value as ToggleButtonColors
      3 -> (obj as ToggleButtonProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  /**
   * Reading ToggleButtonColorsBinding.propertyDescriptor while building this value makes the JVM
   * initialize that object first, so its descriptor is complete when it is embedded here. The last
   * argument makes eight separate PropertyMetadata instances.
   */
  @JvmField
  val propertyDescriptor = ClassDefinition(
    ToggleButtonProps::class.java,
    arrayOf(
      AnnotationDescriptor(
        ExpoProp::class.java,
        1,
        emptyMap()
      ),
    ),
    arrayOf(
      PropertyDefinition(
        "checked",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.BOOLEAN,
        0,
        ToggleButtonPropsBinding
      ),
      PropertyDefinition(
        "enabled",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.BOOLEAN,
        1,
        ToggleButtonPropsBinding
      ),
      PropertyDefinition(
        "colors",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.of(ToggleButtonColors::class.java, false, ToggleButtonColorsBinding.propertyDescriptor),
        2,
        ToggleButtonPropsBinding
      ),
      PropertyDefinition(
        "modifiers",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.of(List::class.java, false, listOf(TypeRefs.of(Map::class.java, false, listOf(TypeRefs.STRING, TypeRefs.of(Any::class.java, true, null))))),
        3,
        ToggleButtonPropsBinding
      ),
    ),
    Array(8) { PropertyMetadata() },
  )
}
