/*
 * Describes the MemoryUsageSnapshot record as a ClassDefinition carrying its Record and module
 * annotations and three Long properties, each tagged with Field. Each PropertyDefinition holds an
 * index and the same accessor, whose get and set methods switch on that index. Indices 0, 1 and 2
 * must match the branches in both methods, so adding or reordering a property means editing all
 * three places together.
 */
package appmetrics.memory

import reflection.AnnotationDescriptor
import expo.modules.appmetrics.memory.MemoryUsageSnapshot
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation
import expo.modules.kotlin.records.Record
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * Holds no state, so one instance made in the companion can serve every property.
 */
class MemoryUsageSnapshotDefinition : PropertyAccessor {

  /**
   * Returns the boxed Long chosen by index. The cast throws if obj is null or another type, and an
   * index outside 0 to 2 throws IndexOutOfBoundsException with the index as its message.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any {
    return when (index) {
      0 -> (obj as MemoryUsageSnapshot).physical
      1 -> (obj as MemoryUsageSnapshot).available
      2 -> (obj as MemoryUsageSnapshot).javaHeap
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // The cast needs a boxed Long. A null or a boxed Int such as 5 throws instead of widening,
      // so callers must convert numbers first.
      0 -> (obj as MemoryUsageSnapshot).physical = (value) as Long
      1 -> (obj as MemoryUsageSnapshot).available = (value) as Long
      2 -> (obj as MemoryUsageSnapshot).javaHeap = (value) as Long
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  companion object {
    // All properties share one accessor instance.
    @JvmField
    val definition: ClassDefinition = MemoryUsageSnapshotDefinition().let { accessor ->
      ClassDefinition(
        MemoryUsageSnapshot::class.java,
        arrayOf(
          AnnotationDescriptor(Record::class.java, 1, emptyMap()),
          AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap()),
        ),
        arrayOf(
          PropertyDefinition(
            "physical",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.LONG,
            0,
            accessor,
          ),
          PropertyDefinition(
            "available",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.LONG,
            1,
            accessor,
          ),
          PropertyDefinition(
            "javaHeap",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.LONG,
            2,
            accessor,
          ),
        ),
        arrayOf(
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
        ),
      )
    }
  }
}
