/*
 * Describes ImageErrorEvent's single error field as a ClassDefinition and reads or writes it
 * through slot 0, the slot recorded in its PropertyDefinition together with this object as
 * accessor.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ImageErrorEvent
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ImageErrorEventDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    val props = arrayOfNulls<PropertyDefinition>(1)
    // Typed as a non-null string, which matches the String cast in the setter.
    props[0] = PropertyDefinition(
        "error",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.STRING,
        0,
        this)
    ClassDefinition(
        ImageErrorEvent::class.java,
        classAnnotations,
        props,
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata()))
  }

  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ImageErrorEvent
      o.error
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    // Only slot 0 exists, and any other slot throws IndexOutOfBoundsException. A null or
    // non-String value fails the cast, so error cannot be cleared to null through this setter.
    when (index) {
      0 -> {
        val o = obj as ImageErrorEvent
        o.error = value as String
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
