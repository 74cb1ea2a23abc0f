/*
 * Describes ImageLoadEvent's cacheType and source fields as a ClassDefinition and reads or writes
 * them by slot: 0 for cacheType and 1 for source. The source entry points to
 * ImageSourceDefinition's descriptor, so a caller walking this description can descend into the
 * nested ImageSource fields.
 */
package belrerix

import reflection.AnnotationDescriptor
import reflection.EmptyDescriptors
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.image.records.ImageLoadEvent
import expo.modules.image.records.ImageSource
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

object ImageLoadEventDefinition : PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    val props = arrayOfNulls<PropertyDefinition>(2)
    props[0] = PropertyDefinition(
        "cacheType",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.STRING,
        0,
        this)
    // Reading ImageSourceDefinition.descriptor here initializes that object first if it is not yet
    // initialized, so its description exists before this one is finished.
    props[1] = PropertyDefinition(
        "source",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(ImageSource::class.java, false, ImageSourceDefinition.descriptor),
        1,
        this)
    ClassDefinition(
        ImageLoadEvent::class.java,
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

  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as ImageLoadEvent
      o.cacheType
    }
    1 -> {
      val o = obj as ImageLoadEvent
      o.source
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    // Both casts reject null: cacheType must be a String and source an ImageSource, otherwise the
    // cast throws before anything is stored.
    when (index) {
      0 -> {
        val o = obj as ImageLoadEvent
        o.cacheType = value as String
      }
      1 -> {
        val o = obj as ImageLoadEvent
        o.source = value as ImageSource
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
