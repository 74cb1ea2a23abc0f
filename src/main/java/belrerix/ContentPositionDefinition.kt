/*
 * Describes the four position fields of ContentPosition (top, bottom, right and left) as a
 * ClassDefinition, and lets generic code read or write them by slot number instead of by name. The
 * descriptor is built once, when the object is first initialized. Each PropertyDefinition stores
 * its slot and this object as its accessor, so code holding a definition can call back into the
 * get and set methods with that slot. Slots 0 to 3 must agree across the array, the definitions
 * and both when branches.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ContentPosition
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ContentPositionDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    // Sized to the four properties; every slot is filled below before the array reaches
    // ClassDefinition, so no null is left in it.
    val props = arrayOfNulls<PropertyDefinition>(4)
    // Each side is described with Any as its type, and the setter below stores the given value
    // with no cast, null included.
    props[0] = PropertyDefinition(
        "top",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(Any::class.java, true, null),
        0,
        this)
    props[1] = PropertyDefinition(
        "bottom",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(Any::class.java, true, null),
        1,
        this)
    props[2] = PropertyDefinition(
        "right",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(Any::class.java, true, null),
        2,
        this)
    props[3] = PropertyDefinition(
        "left",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(Any::class.java, true, null),
        3,
        this)
    ClassDefinition(
        ContentPosition::class.java,
        classAnnotations,
        props,
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata()))
  }

  /**
   * Index 2 reads right and 3 reads left, following the order of the definitions above; any index
   * outside 0 to 3 throws IndexOutOfBoundsException naming that index.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ContentPosition
      o.top
    }
    1 -> {
      val o = obj as ContentPosition
      o.bottom
    }
    2 -> {
      val o = obj as ContentPosition
      o.right
    }
    3 -> {
      val o = obj as ContentPosition
      o.left
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    when (index) {
      0 -> {
        val o = obj as ContentPosition
        o.top = value
      }
      1 -> {
        val o = obj as ContentPosition
        o.bottom = value
      }
      2 -> {
        val o = obj as ContentPosition
        o.right = value
      }
      3 -> {
        val o = obj as ContentPosition
        o.left = value
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
