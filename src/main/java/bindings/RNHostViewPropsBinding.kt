/*
 * Binds the three props of RNHostViewProps to index-based reads and writes and describes them in
 * propertyDescriptor, which is tagged with an ExpoProp annotation while its properties carry none.
 * Two props are Compose MutableState holders, and the third is a list of string-keyed maps. The
 * getter returns the holder object itself, not its current value.
 */
package bindings

import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import expo.modules.ui.RNHostViewProps
import androidx.compose.runtime.MutableState
import props.ExpoProp
import reflection.EmptyDescriptors
import metadata.PropertyMetadata

/** Reflection accessors and class descriptor for [RNHostViewProps]. */
object RNHostViewPropsBinding : PropertyAccessor {
  override fun `__pika$PropertyGet`(obj: Any?, idx: Int): Any? = when (idx) {
    0 -> (obj as RNHostViewProps).matchContents
    1 -> (obj as RNHostViewProps).expoInternalSizeFromChildren
    2 -> (obj as RNHostViewProps).modifiers
    else -> throw IndexOutOfBoundsException(idx.toString())
  }
  override fun `__pika$PropertySet`(obj: Any?, idx: Int, value: Any?) {
    when (idx) {
      // Generic casts check only the erased class. Any MutableState passes here whatever it holds,
      // and at index 2 any List passes even if its elements are not maps. A mismatch surfaces only
      // when the contents are used.
      0 -> (obj as RNHostViewProps).matchContents = value as MutableState<Boolean?>
      1 -> (obj as RNHostViewProps).expoInternalSizeFromChildren = value as MutableState<Boolean?>
      2 -> (obj as RNHostViewProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(idx.toString())
    }
  }

  /**
   * Nested TypeRefs.of calls spell out the generic arguments, so modifiers is described as a List
   * of Map from String to nullable Any. The final argument creates seven fresh PropertyMetadata
   * entries.
   */
  @JvmField
  val propertyDescriptor = ClassDefinition(
    RNHostViewProps::class.java,
    arrayOf(
      AnnotationDescriptor(
        ExpoProp::class.java,
        1,
        emptyMap()
      ),
    ),
    arrayOf(
      PropertyDefinition(
        "matchContents",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.of(MutableState::class.java, false, listOf(TypeRefs.BOOLEAN)),
        0,
        RNHostViewPropsBinding
      ),
      PropertyDefinition(
        "expoInternalSizeFromChildren",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.of(MutableState::class.java, false, listOf(TypeRefs.BOOLEAN)),
        1,
        RNHostViewPropsBinding
      ),
      PropertyDefinition(
        "modifiers",
        Visibility.PUBLIC,
        EmptyDescriptors.ANNOTATIONS,
        TypeRefs.of(List::class.java, false, listOf(TypeRefs.of(Map::class.java, false, listOf(TypeRefs.STRING, TypeRefs.of(Any::class.java, true, null))))),
        2,
        RNHostViewPropsBinding
      ),
    ),
    Array(7) { PropertyMetadata() },
  )
}
