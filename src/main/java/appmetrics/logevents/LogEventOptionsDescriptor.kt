/*
 * Builds a ClassDefinition for LogEventOptions that lists four nullable properties, and reads or
 * writes those properties by slot number instead of by name. The companion builds the definition
 * once and gives every PropertyDefinition the same accessor instance. A caller takes a
 * definition's accessorIndex and passes it, with a LogEventOptions object, to the get or set
 * method. There, the when branches map that number back to the real property.
 */
package appmetrics.logevents

import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import expo.modules.appmetrics.logevents.LogEventOptions
import expo.modules.appmetrics.logevents.Severity
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation

// Reflection descriptor and index-based property accessors for LogEventOptions.
class LogEventOptionsDescriptor: PropertyAccessor {
	companion object {
		@JvmField
		val descriptor: ClassDefinition = run {
			// One accessor serves all four properties; it holds no state, so the index alone picks
			// the property.
			val __pikaAccessor = LogEventOptionsDescriptor()

			val props = arrayOf<PropertyDefinition>(
				PropertyDefinition(
					name = "displayName",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.NULLABLE_STRING,
					accessorIndex = 0,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "body",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.NULLABLE_STRING,
					accessorIndex = 1,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "attributes",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(
						Map::class.java,
						true,
						listOf(TypeRefs.STRING, TypeRefs.of(Any::class.java, true, null))
					),
					accessorIndex = 2,
					accessor = __pikaAccessor,
				),
				PropertyDefinition(
					name = "severity",
					visibility = Visibility.PUBLIC,
					annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
					type = TypeRefs.of(Severity::class.java, true, null),
					accessorIndex = 3,
					accessor = __pikaAccessor,
				),
			)

			// Unlike the camera descriptors, this class builds its own array of PropertyMetadata
			// entries, each constructed with no arguments, rather than using
			// EmptyDescriptors.METADATA.
			val metadata = arrayOf(
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
				PropertyMetadata(),
			)

			ClassDefinition(
				clazz = LogEventOptions::class.java,
				annotations = arrayOf<AnnotationDescriptor>(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
				properties = props,
				propertyMetadata = metadata
			)
		}
	}

	/**
	 * Returns the property whose accessorIndex equals index; for example, index 3 yields severity.
	 * Any index outside 0..3 throws IndexOutOfBoundsException, and an instance that is not a
	 * LogEventOptions throws ClassCastException.
	 */
	override fun `__pika$PropertyGet`(
		_instance: Any,
		index: Int
	): Any? {
	   return when (index) {
	      0 -> (_instance as LogEventOptions).displayName
	      1 -> (_instance as LogEventOptions).body
	      2 -> (_instance as LogEventOptions).attributes
	      3 -> (_instance as LogEventOptions).severity
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}

	override fun `__pika$PropertySet`(
		_instance: Any,
		index: Int,
		_value: Any?
	) {
	   // Every cast allows null because all four properties are nullable. The attributes cast only
	   // checks that the value is a Map, because generic arguments are erased at runtime.
	   when (index) {
	      0 -> (_instance as LogEventOptions).displayName = _value as String?
	      1 -> (_instance as LogEventOptions).body = _value as String?
	      2 -> (_instance as LogEventOptions).attributes = _value as Map<String, Any?>?
	      3 -> (_instance as LogEventOptions).severity = _value as Severity?
	      else -> throw IndexOutOfBoundsException(index.toString())
	   }
	}
}
