/*
 * Describes DeletingOptions to the reflection layer and reads or writes its one boolean property
 * by index. The definition lists "idempotent" at index 0 with this object as its accessor, so the
 * get and set methods get that index back and must dispatch on the same number.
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
import expo.modules.filesystem.legacy.DeletingOptions
import expo.modules.kotlin.records.Field

/** Direct property access helpers for [expo.modules.filesystem.legacy.DeletingOptions]. */
object DeletingOptionsProperties : PropertyAccessor {
  /**
   * JvmField makes the definition a plain static field, so Java callers read it without a getter.
   */
  @JvmField
  val definition: ClassDefinition = ClassDefinition(
    DeletingOptions::class.java,
    arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
    arrayOf(
      PropertyDefinition(
        "idempotent",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.BOOLEAN,
        0,
        this
      )
    ),
    arrayOf(
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata(),
      PropertyMetadata()
    )
  )

  override fun `__pika$PropertyGet`(parent: Any?, propertyIndex: Int): Any? =
    when (propertyIndex) {
      // A null parent, or one that is not a DeletingOptions, fails the cast and throws before any
      // read.
      0 -> (parent as DeletingOptions).idempotent
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

  override fun `__pika$PropertySet`(parent: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // The value must be a non-null Boolean, so null or another type throws on the cast.
      0 -> (parent as DeletingOptions).idempotent = value as Boolean
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
