/*
 * Gives the reflection layer slot-numbered access to HeadingEventResponse's watchId and heading.
 * The companion's ClassDefinition lists both properties with nullable types and links each to a
 * shared accessor. The get and set methods switch on the same slot numbers, 0 for watchId and 1
 * for heading, so the two places must be changed together.
 */
package app.location.bindings

import reflection.ExpoModuleAnnotation
import reflection.PropertyMetadata as ConstructorDefinition
import expo.modules.kotlin.records.Field
import expo.modules.location.records.Heading
import expo.modules.location.records.HeadingEventResponse
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

// Reflection metadata and indexed property access for HeadingEventResponse.
class HeadingEventResponseDescriptor : PropertyAccessor {
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as HeadingEventResponse).watchId
        1 -> (obj as HeadingEventResponse).heading
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Both setters accept null. watchId must be a boxed Int, so a Long or Double value
            // fails the cast instead of being narrowed.
            0 -> (obj as HeadingEventResponse).watchId = value as Int?
            1 -> (obj as HeadingEventResponse).heading = value as Heading?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDefinition

        init {
            val accessor = HeadingEventResponseDescriptor()
            val noArguments = emptyMap<String, Any?>()
            val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
            // heading uses a type built from Heading with the flag set to true, which lines
            // up with its nullable Heading? setter. watchId uses the prebuilt NULLABLE_INT.
            val properties = arrayOf(
                PropertyDefinition(
                    "watchId",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.NULLABLE_INT,
                    0,
                    accessor
                ),
                PropertyDefinition(
                    "heading",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
                    TypeRefs.of(Heading::class.java, true, null),
                    1,
                    accessor
                )
            )
            val constructorDefault = ConstructorDefinition.DEFAULT
            val constructorVisibility = Visibility.PUBLIC
            // The constructor list holds a single no-argument ConstructorDefinition.
            val constructors = arrayOf(ConstructorDefinition())
            descriptor = ClassDefinition(HeadingEventResponse::class.java, classAnnotations, properties, constructors)
        }
    }
}
