/*
 * Exposes MotionActivitiesRecord to the reflection layer as a fixed table of six properties, all
 * of type MotionActivityStateRecord, that the two accessor methods read or write by the index each
 * PropertyDefinition carries. Each property entry passes this object as its accessor and embeds
 * MotionActivityStateRecordDescriptor.definition as its nested type, so a caller can walk from
 * this record into each state record's own fields. The get and set branches must keep the same 0
 * to 5 numbering as the definition, or a lookup by index would reach the wrong property.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.MotionActivitiesRecord
import expo.modules.location.records.MotionActivityStateRecord
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation

public object MotionActivitiesRecordDescriptor : PropertyAccessor {
  /**
   * Reading MotionActivityStateRecordDescriptor.definition here initializes that object first. It
   * does not refer back to this one, so every entry gets a non-null nested definition. All six
   * entries pass false to TypeRefs.of and share the same nested definition.
   */
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(MotionActivitiesRecord::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("automotive", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 0, this), PropertyDefinition("cycling", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 1, this), PropertyDefinition("running", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 2, this), PropertyDefinition("walking", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 3, this), PropertyDefinition("stationary", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 4, this), PropertyDefinition("unknown", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(MotionActivityStateRecord::class.java, false, MotionActivityStateRecordDescriptor.definition), 5, this)),
                          EmptyDescriptors.METADATA)

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    // Each branch casts obj before reading, so a null obj or an object of another class throws
    // instead of returning null. For example, index 3 returns walking, and index 6 falls to else
    // and throws IndexOutOfBoundsException with message "6".
    0 -> (obj as MotionActivitiesRecord).automotive
    1 -> (obj as MotionActivitiesRecord).cycling
    2 -> (obj as MotionActivitiesRecord).running
    3 -> (obj as MotionActivitiesRecord).walking
    4 -> (obj as MotionActivitiesRecord).stationary
    5 -> (obj as MotionActivitiesRecord).unknown
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * A write replaces the whole state record. The non-null cast makes a null value throw before
   * anything is assigned, and a value of another type throws ClassCastException, leaving the
   * property unchanged.
   */
  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as MotionActivitiesRecord).automotive = value as MotionActivityStateRecord
      1 -> (obj as MotionActivitiesRecord).cycling = value as MotionActivityStateRecord
      2 -> (obj as MotionActivitiesRecord).running = value as MotionActivityStateRecord
      3 -> (obj as MotionActivitiesRecord).walking = value as MotionActivityStateRecord
      4 -> (obj as MotionActivitiesRecord).stationary = value as MotionActivityStateRecord
      5 -> (obj as MotionActivitiesRecord).unknown = value as MotionActivityStateRecord
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
