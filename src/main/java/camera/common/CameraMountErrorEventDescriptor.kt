/*
 * Builds a ClassDefinition for CameraMountErrorEvent with one non-null String property, message,
 * which one shared accessor instance reads and writes through slot 0.
 */
package camera.common

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import expo.modules.camera.common.CameraMountErrorEvent
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation

// Reflection descriptor and index-based property accessors for CameraMountErrorEvent.
class CameraMountErrorEventDescriptor: PropertyAccessor {
	companion object {
		@JvmField
		val descriptor: ClassDefinition = run {
			val __pikaAccessor = CameraMountErrorEventDescriptor()

			val props = arrayOf<PropertyDefinition>(
				PropertyDefinition(
					name = "message",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.STRING,
					accessorIndex = 0,
					accessor = __pikaAccessor,
				),
			)

			// Having no per-property metadata of its own, the definition takes the shared
			// EmptyDescriptors.METADATA.
			ClassDefinition(
				clazz = CameraMountErrorEvent::class.java,
				annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
				properties = props,
				propertyMetadata = EmptyDescriptors.METADATA
			)
		}
	}

	override fun `__pika$PropertyGet`(
		_instance: Any,
		index: Int
	): Any? {
	   // Only index 0 is valid; any other index throws IndexOutOfBoundsException, with the index
	   // as its message.
	   return when (index) {
	      0 -> (_instance as CameraMountErrorEvent).message
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}

	override fun `__pika$PropertySet`(
		_instance: Any,
		index: Int,
		_value: Any?
	) {
	   when (index) {
	      // The non-null String cast makes a null or non-String value throw instead of being
	      // stored.
	      0 -> (_instance as CameraMountErrorEvent).message = _value as String
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}
}
