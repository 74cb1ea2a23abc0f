/*
 * Gives a reflection layer index-based access to the six properties of SessionMetricInput without
 * Java reflection. The definition object describes each property by name, visibility, annotation,
 * type reference and index, and names this object as its accessor. Reads and writes therefore
 * arrive at the get and set methods carrying that index. Each index must agree across the
 * definition and both when blocks.
 */
package app.appmetrics.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

object SessionMetricInputBindings : PropertyAccessor {
    /**
     * Maps indices 0 to 5 onto category, name, value, timestamp, routeName and params, in that
     * order; for example, index 2 returns value as a boxed Double. Any other index throws
     * IndexOutOfBoundsException, and an instance that is not a SessionMetricInput fails the cast.
     */
    override fun `__pika$PropertyGet`(instance: Any, index: Int): Any? {
        return when (index) {
            0 -> (instance as SessionMetricInput).category
            1 -> (instance as SessionMetricInput).name
            2 -> (instance as SessionMetricInput).value
            3 -> (instance as SessionMetricInput).timestamp
            4 -> (instance as SessionMetricInput).routeName
            5 -> (instance as SessionMetricInput).params
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Only routeName and params accept null; a null passed for indices 0 to 3 fails at the cast.
     * Index 2 requires exactly a boxed Double, so an Integer such as 5 is rejected by the cast
     * rather than widened to 5.0.
     */
    override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as SessionMetricInput).category = value as String
            1 -> (instance as SessionMetricInput).name = value as String
            2 -> (instance as SessionMetricInput).value = value as Double
            3 -> (instance as SessionMetricInput).timestamp = value as String
            4 -> (instance as SessionMetricInput).routeName = value as String?
            5 -> (instance as SessionMetricInput).params = value as Map<String, Any?>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Holds the property list that consumers walk. value is typed as DOUBLE and params as a
     * nullable map of String to nullable Any, which matches the casts in the setter.
     */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        SessionMetricInput::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition(
                "category",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                0,
                this
            ),
            PropertyDefinition(
                "name",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                1,
                this
            ),
            PropertyDefinition(
                "value",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.DOUBLE,
                2,
                this
            ),
            PropertyDefinition(
                "timestamp",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                3,
                this
            ),
            PropertyDefinition(
                "routeName",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.NULLABLE_STRING,
                4,
                this
            ),
            PropertyDefinition(
                "params",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.of(
                    MutableMap::class.java,
                    true,
                    listOf(
                        TypeRefs.STRING,
                        TypeRefs.of(Any::class.java, true, null)
                    )
                ),
                5,
                this
            )
        ),
        arrayOf(
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        )
    )
}
