/*
 * Describes Region, which has latitude and longitude plus an optional identifier, radius, enter
 * and exit flags, and a state. Its seven properties are read or written at indexes 0 to 6 using
 * the same cast-per-branch pattern as the other descriptors here. The state entry passes null as
 * its nested definition, so GeofencingRegionState has no descriptor to descend into.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.GeofencingRegionState
import expo.modules.location.records.Region
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation
import metadata.PropertyMetadata

public object RegionDescriptor : PropertyAccessor {
  /**
   * Unlike the other descriptors in this package, metadata here is a single PropertyMetadata entry
   * rather than EmptyDescriptors.METADATA.
   */
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(Region::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("identifier", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 0, this), PropertyDefinition("latitude", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 1, this), PropertyDefinition("longitude", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.DOUBLE, 2, this), PropertyDefinition("notifyOnEnter", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 3, this), PropertyDefinition("notifyOnExit", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 4, this), PropertyDefinition("radius", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_DOUBLE, 5, this), PropertyDefinition("state", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(GeofencingRegionState::class.java, false, null), 6, this)),
                          arrayOf(PropertyMetadata()))

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    // Indexes 0, 3, 4 and 5 may return null because those properties are declared nullable. An
    // index above 6, such as 7, throws IndexOutOfBoundsException with message "7".
    0 -> (obj as Region).identifier
    1 -> (obj as Region).latitude
    2 -> (obj as Region).longitude
    3 -> (obj as Region).notifyOnEnter
    4 -> (obj as Region).notifyOnExit
    5 -> (obj as Region).radius
    6 -> (obj as Region).state
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      // Nullable casts at indexes 0, 3, 4 and 5 allow those properties to be cleared with null.
      // latitude, longitude and state use non-null casts, so they throw on null and the old value
      // stays.
      0 -> (obj as Region).identifier = value as String?
      1 -> (obj as Region).latitude = value as Double
      // No numeric conversion happens: a boxed Int 10 for longitude throws ClassCastException
      // rather than becoming 10.0, so callers must pass a Double.
      2 -> (obj as Region).longitude = value as Double
      3 -> (obj as Region).notifyOnEnter = value as Boolean?
      4 -> (obj as Region).notifyOnExit = value as Boolean?
      5 -> (obj as Region).radius = value as Double?
      6 -> (obj as Region).state = value as GeofencingRegionState
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
