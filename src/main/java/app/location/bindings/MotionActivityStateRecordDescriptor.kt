/*
 * Describes MotionActivityStateRecord, a detected flag and a confidence value read and written at
 * index 0 and 1. Every property of MotionActivitiesRecordDescriptor embeds this definition as its
 * nested type, so this is the innermost step of that chain.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.MotionActivityConfidence
import expo.modules.location.records.MotionActivityStateRecord
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation

public object MotionActivityStateRecordDescriptor : PropertyAccessor {
  /**
   * confidence passes null as its nested definition, so there is no descriptor to descend into for
   * MotionActivityConfidence, unlike the record-typed properties of the other motion descriptors.
   */
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(MotionActivityStateRecord::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("detected", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 0, this), PropertyDefinition("confidence", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityConfidence::class.java, false, null), 1, this)),
                          EmptyDescriptors.METADATA)

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> (obj as MotionActivityStateRecord).detected
    1 -> (obj as MotionActivityStateRecord).confidence
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      // Both casts are non-nullable, so a null value at either index throws instead of clearing
      // the field.
      0 -> (obj as MotionActivityStateRecord).detected = value as Boolean
      1 -> (obj as MotionActivityStateRecord).confidence = value as MotionActivityConfidence
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
