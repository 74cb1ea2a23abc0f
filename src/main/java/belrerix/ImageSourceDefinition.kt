/*
 * Describes ImageSource's url, width, height, mediaType and isAnimated as a ClassDefinition and
 * reads or writes them by slots 0 to 4, in that order. ImageLoadEventDefinition reuses this
 * descriptor for its source field, so changes to these slots reach that description too. Only
 * mediaType is typed and cast to allow null; the setter rejects null for the other four.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ImageSource
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ImageSourceDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    // Five slots, one per property. The number passed to each PropertyDefinition must equal its
    // slot and its matching when branch below.
    val props = arrayOfNulls<PropertyDefinition>(5)
    props[0] = PropertyDefinition(
        "url",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.STRING,
        0,
        this)
    props[1] = PropertyDefinition(
        "width",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        1,
        this)
    props[2] = PropertyDefinition(
        "height",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.INT,
        2,
        this)
    props[3] = PropertyDefinition(
        "mediaType",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.NULLABLE_STRING,
        3,
        this)
    // isAnimated uses the boolean type, and the setter casts to Boolean, so it rejects null or a
    // string such as "true".
    props[4] = PropertyDefinition(
        "isAnimated",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.BOOLEAN,
        4,
        this)
    ClassDefinition(
        ImageSource::class.java,
        classAnnotations,
        props,
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata()))
  }

  /**
   * Dispatches on the slot number and casts obj in every branch. A null or non-ImageSource obj
   * throws at the cast, and slots above 4 throw IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ImageSource
      o.url
    }
    1 -> {
      val o = obj as ImageSource
      o.width
    }
    2 -> {
      val o = obj as ImageSource
      o.height
    }
    3 -> {
      val o = obj as ImageSource
      o.mediaType
    }
    4 -> {
      val o = obj as ImageSource
      o.isAnimated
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
        val o = obj as ImageSource
        o.url = value as String
      }
      1 -> {
        val o = obj as ImageSource
        o.width = value as Int
      }
      2 -> {
        val o = obj as ImageSource
        o.height = value as Int
      }
      3 -> {
        val o = obj as ImageSource
        // Unlike the other slots, this cast to String? lets null through, so mediaType can be
        // cleared.
        o.mediaType = value as String?
      }
      4 -> {
        val o = obj as ImageSource
        o.isAnimated = value as Boolean
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
