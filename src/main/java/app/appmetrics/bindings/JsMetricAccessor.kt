/*
 * Reads and writes the nine properties of JsMetric by numeric index and builds a ClassDefinition
 * that lists each property with its name, visibility, Field annotation, type and that same index.
 * Every PropertyDefinition holds one shared accessor. Code using the descriptor can therefore turn
 * a property definition into a get or set call by handing its index back to this accessor. Adding,
 * removing or reordering a property means changing the when branches in both methods and the
 * matching PropertyDefinition together. Otherwise an index would reach the wrong field or throw.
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
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.kotlin.records.Field

/**
 * Index-based property get/set and class descriptor for [JsMetric].
 */
@Suppress("UNCHECKED_CAST")
class JsMetricAccessor : PropertyAccessor {
  /**
   * The index order is sessionId, category, name, value, metricId, timestamp, routeName, updateId,
   * params. This order differs from JsLogRecordAccessor, so an index only has meaning alongside
   * the descriptor of the same class. A non-JsMetric instance fails the cast, and any index
   * outside 0..8 throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    0 -> (instance as JsMetric).sessionId
    1 -> (instance as JsMetric).category
    2 -> (instance as JsMetric).name
    3 -> (instance as JsMetric).value
    4 -> (instance as JsMetric).metricId
    5 -> (instance as JsMetric).timestamp
    6 -> (instance as JsMetric).routeName
    7 -> (instance as JsMetric).updateId
    8 -> (instance as JsMetric).params
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Casts follow each property's nullability: metricId, routeName, updateId and params accept
   * null, and the other five throw on null. The params Map cast is unchecked, so its entries are
   * not inspected.
   */
  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (instance as JsMetric).sessionId = value as String
      1 -> (instance as JsMetric).category = value as String
      2 -> (instance as JsMetric).name = value as String
      // A boxed Double is required here. A boxed Integer such as 5 fails the cast instead of being
      // widened to 5.0.
      3 -> (instance as JsMetric).value = value as Double
      4 -> (instance as JsMetric).metricId = value as String?
      5 -> (instance as JsMetric).timestamp = value as String
      6 -> (instance as JsMetric).routeName = value as String?
      7 -> (instance as JsMetric).updateId = value as String?
      8 -> (instance as JsMetric).params = value as Map<String, Any?>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition = run {
      // A single accessor instance serves all nine definitions because it keeps no state and
      // selects the property purely by index.
      val accessor = JsMetricAccessor()
      val visibility = Visibility.PUBLIC
      // This empty argument map is shared by the class-level ExpoModuleAnnotation and by every
      // property's Field annotation.
      val noArguments = emptyMap<String, Nothing>()
      val stringType = TypeRefs.STRING
      // doubleType is used only for value at index 3. Every other property is a String, a nullable
      // String or the params map.
      val doubleType = TypeRefs.DOUBLE
      val nullableStringType = TypeRefs.NULLABLE_STRING
      // Arguments are the described class, its class-level annotations, the property definitions
      // in index order 0..8, and a PropertyMetadata array. The params type is built from Map with
      // a String key type and an Any value type, matching the Map<String, Any?>? cast in the
      // setter.
      ClassDefinition(
        JsMetric::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments)),
        arrayOf(
          PropertyDefinition(
            "sessionId",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            0,
            accessor
          ),
          PropertyDefinition(
            "category",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            1,
            accessor
          ),
          PropertyDefinition(
            "name",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            2,
            accessor
          ),
          PropertyDefinition(
            "value",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            doubleType,
            3,
            accessor
          ),
          PropertyDefinition(
            "metricId",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            nullableStringType,
            4,
            accessor
          ),
          PropertyDefinition(
            "timestamp",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            stringType,
            5,
            accessor
          ),
          PropertyDefinition(
            "routeName",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            nullableStringType,
            6,
            accessor
          ),
          PropertyDefinition(
            "updateId",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            nullableStringType,
            7,
            accessor
          ),
          PropertyDefinition(
            "params",
            visibility,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
            TypeRefs.of(
              Map::class.java,
              true,
              arrayOf(stringType, TypeRefs.of(Any::class.java, true, null)).toList()
            ),
            8,
            accessor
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
