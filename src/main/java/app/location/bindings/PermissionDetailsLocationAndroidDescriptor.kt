/*
 * Describes PermissionDetailsLocationAndroid, which has a single accuracy string at index 0, and
 * gets or sets it through the index-based accessors. PermissionRequestResponseDescriptor embeds
 * this definition as the type of its android property, so this is the inner step whenever that
 * property holds a value.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.PermissionDetailsLocationAndroid
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation

public object PermissionDetailsLocationAndroidDescriptor : PropertyAccessor {
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(PermissionDetailsLocationAndroid::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("accuracy", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.STRING, 0, this)),
                          EmptyDescriptors.METADATA)

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    // Only index 0 is valid. Index 1, for instance, falls to else and throws
    // IndexOutOfBoundsException with message "1", and the same holds for the setter.
    0 -> (obj as PermissionDetailsLocationAndroid).accuracy
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      // accuracy is declared as the non-nullable STRING and the cast matches, so null throws
      // rather than being stored.
      0 -> (obj as PermissionDetailsLocationAndroid).accuracy = value as String
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
