/*
 * Describes ImageLoadOptions' maxWidth, maxHeight and tintColor as a ClassDefinition and reads or
 * writes them by slots 0, 1 and 2. The two size limits are typed as non-null ints while tintColor
 * is a nullable int, and the setter's casts follow the same split.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ImageLoadOptions
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ImageLoadOptionsDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    val props = arrayOfNulls<PropertyDefinition>(3)
    props[0] = PropertyDefinition(
        "maxWidth",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        0,
        this)
    props[1] = PropertyDefinition(
        "maxHeight",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        1,
        this)
    // Slot 2 is the only one here whose type allows null.
    props[2] = PropertyDefinition(
        "tintColor",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.NULLABLE_INT,
        2,
        this)
    ClassDefinition(
        ImageLoadOptions::class.java,
        classAnnotations,
        props,
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata()))
  }

  /**
   * Ints come back boxed as Any?, so a caller gets an Integer object, or null when tintColor holds
   * null.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ImageLoadOptions
      o.maxWidth
    }
    1 -> {
      val o = obj as ImageLoadOptions
      o.maxHeight
    }
    2 -> {
      val o = obj as ImageLoadOptions
      o.tintColor
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    // Casting null to Int throws, so maxWidth and maxHeight must be given a real number, for
    // example 800. The Int? cast for tintColor lets null through, which clears it. Indices past 2
    // throw IndexOutOfBoundsException.
    when (index) {
      0 -> {
        val o = obj as ImageLoadOptions
        o.maxWidth = value as Int
      }
      1 -> {
        val o = obj as ImageLoadOptions
        o.maxHeight = value as Int
      }
      2 -> {
        val o = obj as ImageLoadOptions
        o.tintColor = value as Int?
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
