/*
 * Reads and writes the five properties of JsLogRecord by numeric index and builds one
 * ClassDefinition that describes those properties for the runtime. Each PropertyDefinition carries
 * a name, visibility, Field annotation, type, an index and the shared accessor. A caller finds a
 * property in the descriptor, takes its index and passes that index back to the get or set method.
 * The index numbers in the when branches and in the definitions must therefore stay in step.
 */
package app.appmetrics.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.PropertyMetadata
import expo.modules.appmetrics.storage.JsLogRecord
import expo.modules.kotlin.records.Field

/**
 * Index-based property get/set and class descriptor for [JsLogRecord].
 */
class JsLogRecordAccessor : PropertyAccessor {
  /**
   * The untyped instance is cast to JsLogRecord inside each branch, so an object of another type
   * (or null) throws on the cast. An index outside 0..4 throws IndexOutOfBoundsException with the
   * index as its message.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    0 -> (instance as JsLogRecord).timestamp
    1 -> (instance as JsLogRecord).name
    2 -> (instance as JsLogRecord).body
    3 -> (instance as JsLogRecord).severity
    4 -> (instance as JsLogRecord).attributes
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Each value is cast to the property's declared type before assignment. For example, index 2
   * accepts null because body is String?, but null for index 0 throws because timestamp is a
   * non-null String.
   */
  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (instance as JsLogRecord).timestamp = value as String
      1 -> (instance as JsLogRecord).name = value as String
      2 -> (instance as JsLogRecord).body = value as String?
      3 -> (instance as JsLogRecord).severity = value as String
      // The Map cast is unchecked, so the key and value types of the entries are not verified
      // here.
      4 -> (instance as JsLogRecord).attributes = value as Map<String, Any?>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition = run {
      // One stateless accessor instance is shared by every PropertyDefinition, since it dispatches
      // only on the index.
      val accessor = JsLogRecordAccessor()
      val visibility = Visibility.PUBLIC
      // The same empty argument map is passed to every AnnotationDescriptor, both the class-level
      // ExpoModuleAnnotation one and each property's Field one.
      val noArguments = emptyMap<String, Nothing>()
      // stringType is reused for the plain String properties and as the key type argument of the
      // attributes map type.
      val stringType = TypeRefs.STRING
      val nullableStringType = TypeRefs.NULLABLE_STRING
      // Arguments are the described class, its class-level annotations, the property definitions
      // listed in index order 0..4, and a PropertyMetadata array.
      ClassDefinition(
        JsLogRecord::class.java,
        arrayOf(
          AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments),
        ),
        arrayOf(
          PropertyDefinition(
            "timestamp",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            0,
            accessor,
          ),
          PropertyDefinition(
            "name",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            1,
            accessor,
          ),
          PropertyDefinition(
            "body",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            nullableStringType,
            2,
            accessor,
          ),
          PropertyDefinition(
            "severity",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            3,
            accessor,
          ),
          PropertyDefinition(
            "attributes",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            TypeRefs.of(
              Map::class.java,
              true,
              arrayOf(stringType, TypeRefs.of(Any::class.java, true, null)).toList(),
            ),
            4,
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
          PropertyMetadata(),
        ),
      )
    }
  }
}
