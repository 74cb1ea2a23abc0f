/*
 * Describes WritingOptions to the reflection layer and reads or writes its encoding (index 0) and
 * append (index 1) properties by number. The indexes in the definition are the contract with the
 * get and set methods. The when branches must keep the same numbering, or a caller would read or
 * write the wrong field.
 */
package app.filesystem.bindings

import reflection.AnnotationDescriptor
import reflection.PropertyMetadata
import reflection.ExpoModuleAnnotation
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.filesystem.legacy.EncodingType
import expo.modules.filesystem.legacy.WritingOptions
import expo.modules.kotlin.records.Field

/** Direct property access helpers for [expo.modules.filesystem.legacy.WritingOptions]. */
object WritingOptionsProperties : PropertyAccessor {
  /**
   * JvmField makes the definition a plain static field, so Java callers read it without a getter.
   */
  @JvmField
  val definition: ClassDefinition = ClassDefinition(
    WritingOptions::class.java,
    arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
    arrayOf(
      PropertyDefinition(
        "encoding",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.of(EncodingType::class.java, false, null),
        0,
        this
      ),
      PropertyDefinition(
        "append",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.BOOLEAN,
        1,
        this
      )
    ),
    arrayOf(
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata()
    )
  )

  /**
   * Returns encoding as an EncodingType or append as a Boolean. A parent that is not a
   * WritingOptions throws on the cast.
   */
  override fun `__pika$PropertyGet`(parent: Any?, propertyIndex: Int): Any? =
    when (propertyIndex) {
      0 -> (parent as WritingOptions).encoding
      1 -> (parent as WritingOptions).append
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

  /**
   * Both casts are to non-null types, so passing null for either property throws instead of
   * clearing it. Any index other than 0 or 1 throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertySet`(parent: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      0 -> (parent as WritingOptions).encoding = value as EncodingType
      1 -> (parent as WritingOptions).append = value as Boolean
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
