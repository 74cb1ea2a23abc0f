/*
 * Describes MotionActivityObjectRecord, which pairs an activities record with a timestamp, and
 * reads or writes those two properties by index. The activities entry embeds
 * MotionActivitiesRecordDescriptor.definition, which in turn embeds the state record definition,
 * so these three descriptors form a nested chain rooted here.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.MotionActivitiesRecord
import expo.modules.location.records.MotionActivityObjectRecord
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation

public object MotionActivityObjectRecordDescriptor : PropertyAccessor {
  /**
   * timestamp uses TypeRefs.DOUBLE with no nested definition, while activities is non-nullable and
   * points at another described class.
   */
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(MotionActivityObjectRecord::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("activities", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivitiesRecord::class.java, false, MotionActivitiesRecordDescriptor.definition), 0, this), PropertyDefinition("timestamp", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 1, this)),
                          EmptyDescriptors.METADATA)

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> (obj as MotionActivityObjectRecord).activities
    1 -> (obj as MotionActivityObjectRecord).timestamp
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as MotionActivityObjectRecord).activities = value as MotionActivitiesRecord
      // The Double cast does no numeric conversion: a boxed Int 5 throws ClassCastException
      // instead of being stored as 5.0.
      1 -> (obj as MotionActivityObjectRecord).timestamp = value as Double
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
