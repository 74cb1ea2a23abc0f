/*
 * Describes PermissionRequestResponse with five properties at indexes 0 to 4, and reads or writes
 * them by index. The nullability in each type ref matches the cast in its setter branch:
 * canAskAgain, expires, status and android accept null, while granted is the one non-nullable
 * property. Keeping those two in step is what lets a null read back from the getter be written
 * through the setter again.
 */
package app.location.bindings

import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import expo.modules.location.records.PermissionDetailsLocationAndroid
import expo.modules.location.records.PermissionRequestResponse
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.ExpoModuleAnnotation

public object PermissionRequestResponseDescriptor : PropertyAccessor {
  /**
   * android is the only entry whose TypeRefs.of passes true, matching its nullable setter cast. It
   * passes PermissionDetailsLocationAndroidDescriptor.definition, so its inner accuracy field is
   * reached through this definition.
   */
  @JvmField
  public val definition: ClassDefinition = ClassDefinition(PermissionRequestResponse::class.java,
                          arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
                          arrayOf(PropertyDefinition("canAskAgain", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_BOOLEAN, 0, this), PropertyDefinition("expires", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 1, this), PropertyDefinition("granted", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 2, this), PropertyDefinition("status", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 3, this), PropertyDefinition("android", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(PermissionDetailsLocationAndroid::class.java, true, PermissionDetailsLocationAndroidDescriptor.definition), 4, this)),
                          EmptyDescriptors.METADATA)

  // Indices follow the order of the properties in the definition.
  public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    // A null property comes back as an ordinary null result, but a null obj still throws at the
    // cast. Index 4 returns the nested android record itself, not its fields.
    0 -> (obj as PermissionRequestResponse).canAskAgain
    1 -> (obj as PermissionRequestResponse).expires
    2 -> (obj as PermissionRequestResponse).granted
    3 -> (obj as PermissionRequestResponse).status
    4 -> (obj as PermissionRequestResponse).android
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  public override fun `__pika$PropertySet`(obj: Any, index: Int, value: Any?) {
    when (index) {
      // Nullable casts let null through at indexes 0, 1, 3 and 4, so setting canAskAgain to null
      // clears it. Index 2 casts to a non-null Boolean and throws on null.
      0 -> (obj as PermissionRequestResponse).canAskAgain = value as Boolean?
      1 -> (obj as PermissionRequestResponse).expires = value as String?
      2 -> (obj as PermissionRequestResponse).granted = value as Boolean
      3 -> (obj as PermissionRequestResponse).status = value as String?
      4 -> (obj as PermissionRequestResponse).android = value as PermissionDetailsLocationAndroid?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
