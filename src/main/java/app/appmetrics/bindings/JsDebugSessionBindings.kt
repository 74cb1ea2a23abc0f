/*
 * Exposes the properties of JsDebugSession to a reflection layer through fixed integer indices
 * instead of Java reflection. The definition object lists each property with its name, visibility,
 * annotations, type reference and index, and passes this object as the accessor. A consumer
 * holding a PropertyDefinition therefore reads or writes the value by calling back into the get
 * and set methods below with that index. The index in each PropertyDefinition and the branch in
 * both when blocks must match; reordering one without the others would read or write the wrong
 * property with no error.
 */
package app.appmetrics.bindings

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.appmetrics.storage.JsDebugSession
import expo.modules.appmetrics.storage.JsLogRecord
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

/**
 * A stateless singleton: the same object serves every JsDebugSession, so all per-object state
 * comes in through the instance argument.
 */
object JsDebugSessionBindings : PropertyAccessor {
    /**
     * Returns the property whose index matches the definition below; for example, index 3 yields
     * endDate, which may be null. The instance cast fails with ClassCastException for any other
     * type, and an index outside 0 to 6 throws IndexOutOfBoundsException carrying the index.
     */
    override fun `__pika$PropertyGet`(instance: Any, index: Int): Any? {
        return when (index) {
            0 -> (instance as JsDebugSession).id
            1 -> (instance as JsDebugSession).type
            2 -> (instance as JsDebugSession).startDate
            3 -> (instance as JsDebugSession).endDate
            4 -> (instance as JsDebugSession).metrics
            5 -> (instance as JsDebugSession).logs
            6 -> (instance as JsDebugSession).crashReport
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Writes value into the property at index, using the same index map as the getter. Casts to
     * non-null types such as String fail when value is null, so only endDate and crashReport
     * accept null. The List and Map casts check only the outer type at runtime because generic
     * arguments are erased, so wrong element types surface later, when the elements are read.
     */
    override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as JsDebugSession).id = value as String
            1 -> (instance as JsDebugSession).type = value as String
            2 -> (instance as JsDebugSession).startDate = value as String
            3 -> (instance as JsDebugSession).endDate = value as String?
            4 -> (instance as JsDebugSession).metrics = value as List<JsMetric>
            5 -> (instance as JsDebugSession).logs = value as List<JsLogRecord>
            6 -> (instance as JsDebugSession).crashReport = value as Map<String, Any?>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * JvmField lets Java callers read definition as a plain field rather than through a getter.
     * The crashReport entry is a nullable map from String to nullable Any, which matches the
     * nullable cast in the setter.
     */
    @JvmField
    val definition: ClassDefinition = ClassDefinition(
        JsDebugSession::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
            PropertyDefinition(
                "id",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                0,
                this
            ),
            PropertyDefinition(
                "type",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                1,
                this
            ),
            PropertyDefinition(
                "startDate",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.STRING,
                2,
                this
            ),
            PropertyDefinition(
                "endDate",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.NULLABLE_STRING,
                3,
                this
            ),
            PropertyDefinition(
                "metrics",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.of(
                    MutableList::class.java,
                    false,
                    listOf(TypeRefs.of(JsMetric::class.java, false, null))
                ),
                4,
                this
            ),
            PropertyDefinition(
                "logs",
                Visibility.PUBLIC,
                arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
                TypeRefs.of(
                    MutableList::class.java,
                    false,
                    listOf(TypeRefs.of(JsLogRecord::class.java, false, null))
                ),
                5,
                this
            ),
            PropertyDefinition(
                "crashReport",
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
                6,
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
