/*
 * Builds a ClassDefinition for PictureSavedEvent with two non-null properties, an Int id and a
 * Bundle data, and reads or writes them by slot number. The companion builds the definition once
 * with one shared accessor. The accessorIndex values 0 and 1 must match the when branches in the
 * get and set methods.
 */
package camera.common

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import android.os.Bundle
import expo.modules.camera.common.PictureSavedEvent
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation

// Reflection descriptor and index-based property accessors for PictureSavedEvent.
class PictureSavedEventDescriptor: PropertyAccessor {
	companion object {
		@JvmField
		val descriptor: ClassDefinition = run {
			val __pikaAccessor = PictureSavedEventDescriptor()

			val props = arrayOf<PropertyDefinition>(
				PropertyDefinition(
					name = "id",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.INT,
					accessorIndex = 0,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "data",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(Bundle::class.java, false, null),
					accessorIndex = 1,
					accessor = __pikaAccessor,
				),
			)

			ClassDefinition(
				clazz = PictureSavedEvent::class.java,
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
	   // Index 0 returns id boxed as Any and index 1 returns the data Bundle; any other value
	   // throws IndexOutOfBoundsException.
	   return when (index) {
	      0 -> (_instance as PictureSavedEvent).id
	      1 -> (_instance as PictureSavedEvent).data
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}

	override fun `__pika$PropertySet`(
		_instance: Any,
		index: Int,
		_value: Any?
	) {
	   // Both casts target non-null types, so null throws; id needs an Int, and any other numeric
	   // type fails the cast.
	   when (index) {
	      0 -> (_instance as PictureSavedEvent).id = _value as Int
	      1 -> (_instance as PictureSavedEvent).data = _value as Bundle
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}
}
