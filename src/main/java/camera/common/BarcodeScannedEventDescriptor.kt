/*
 * Builds a ClassDefinition for BarcodeScannedEvent with seven properties, and reads or writes them
 * by slot number. The companion builds the definition once and passes one stateless accessor to
 * every PropertyDefinition. The accessorIndex stored in each definition is the same number the get
 * and set methods switch on, so the order in props and the when branches must stay aligned. Only
 * extra is nullable; the other six are non-null in both their type references and their setter
 * casts.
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
import expo.modules.camera.common.BarcodeScannedEvent
import expo.modules.kotlin.records.Field
import reflection.ExpoModuleAnnotation
import java.util.ArrayList

// Reflection descriptor and index-based property accessors for BarcodeScannedEvent.
class BarcodeScannedEventDescriptor: PropertyAccessor {
	companion object {
		@JvmField
		val descriptor: ClassDefinition = run {
			val __pikaAccessor = BarcodeScannedEventDescriptor()

			// Each accessorIndex equals the entry's position in this array, from 0 for target to 6
			// for extra. cornerPoints is typed as a non-null ArrayList of non-null Bundle, and
			// extra differs from bounds only in its nullable flag.
			val props = arrayOf<PropertyDefinition>(
				PropertyDefinition(
					name = "target",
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
					type = TypeRefs.STRING,
					accessorIndex = 1,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "raw",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.STRING,
					accessorIndex = 2,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "type",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.STRING,
					accessorIndex = 3,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "cornerPoints",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(
						ArrayList::class.java,
						false,
						listOf(TypeRefs.of(Bundle::class.java, false, null))
					),
					accessorIndex = 4,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "bounds",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(Bundle::class.java, false, null),
					accessorIndex = 5,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "extra",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(Bundle::class.java, true, null),
					accessorIndex = 6,
					accessor = __pikaAccessor,
				),
			)

			// This uses the shared EmptyDescriptors.METADATA rather than a per-class array.
			ClassDefinition(
				clazz = BarcodeScannedEvent::class.java,
				annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
				properties = props,
				propertyMetadata = EmptyDescriptors.METADATA
			)
		}
	}

	/**
	 * Maps index to a property read; for example, index 4 returns cornerPoints, and target comes
	 * back boxed as Any. Any index below 0 or above 6 throws IndexOutOfBoundsException.
	 */
	override fun `__pika$PropertyGet`(
		_instance: Any,
		index: Int
	): Any? {
	   return when (index) {
	      0 -> (_instance as BarcodeScannedEvent).target
	      1 -> (_instance as BarcodeScannedEvent).data
	      2 -> (_instance as BarcodeScannedEvent).raw
	      3 -> (_instance as BarcodeScannedEvent).type
	      4 -> (_instance as BarcodeScannedEvent).cornerPoints
	      5 -> (_instance as BarcodeScannedEvent).bounds
	      6 -> (_instance as BarcodeScannedEvent).extra
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}

	override fun `__pika$PropertySet`(
		_instance: Any,
		index: Int,
		_value: Any?
	) {
	   // Because the casts target non-null types, passing null for any slot except 6 throws. The
	   // ArrayList<Bundle> cast only checks that the value is an ArrayList, because element types
	   // are erased.
	   when (index) {
	      // target needs a boxed Int; a Long or Double value fails the cast.
	      0 -> (_instance as BarcodeScannedEvent).target = _value as Int
	      1 -> (_instance as BarcodeScannedEvent).data = _value as String
	      2 -> (_instance as BarcodeScannedEvent).raw = _value as String
	      3 -> (_instance as BarcodeScannedEvent).type = _value as String
	      4 -> (_instance as BarcodeScannedEvent).cornerPoints = _value as ArrayList<Bundle>
	      5 -> (_instance as BarcodeScannedEvent).bounds = _value as Bundle
	      6 -> (_instance as BarcodeScannedEvent).extra = _value as Bundle?
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}
}
