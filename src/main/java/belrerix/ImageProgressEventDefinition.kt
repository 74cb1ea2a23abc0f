/*
 * Describes ImageProgressEvent's loaded and total counts as a ClassDefinition and reads or writes
 * them by slot: 0 for loaded and 1 for total. This object is registered as the accessor of each
 * PropertyDefinition.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ImageProgressEvent
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ImageProgressEventDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    val props = arrayOfNulls<PropertyDefinition>(2)
    props[0] = PropertyDefinition(
        "loaded",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        0,
        this)
    // Both counts use the non-null int type, so neither can be described or stored as null.
    props[1] = PropertyDefinition(
        "total",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        1,
        this)
    ClassDefinition(
        ImageProgressEvent::class.java,
        classAnnotations,
        props,
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata()))
  }

  /**
   * Returns each count boxed and unrelated to the other; a caller that wants progress, for example
   * loaded 512 of total 2048, must divide the two values itself.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ImageProgressEvent
      o.loaded
    }
    1 -> {
      val o = obj as ImageProgressEvent
      o.total
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    // Each cast to Int throws on null, or on a boxed value of another type such as a Long, before
    // the field changes.
    when (index) {
      0 -> {
        val o = obj as ImageProgressEvent
        o.loaded = value as Int
      }
      1 -> {
        val o = obj as ImageProgressEvent
        o.total = value as Int
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
