/*
 * Describes the properties of UpdatesModule.UpdatesConfigurationOverrideParam so they can be read
 * and written by index. DESCRIPTOR records the class annotation and two field properties:
 * updateUrl as a non-null Uri at index 0, and requestHeaders as a non-null string-to-string map at
 * index 1. Both properties share this accessor. The get and set methods switch on the same
 * indices, so the numbers in DESCRIPTOR and in the when branches must stay in step.
 */
package expo.modules.updates

import android.net.Uri
import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility

class UpdatesConfigurationOverrideParamDescriptor : PropertyAccessor {
  companion object {
    @JvmField
    val DESCRIPTOR: ClassDefinition = run {
      // A single accessor instance is passed to both property definitions.
      val accessor = UpdatesConfigurationOverrideParamDescriptor()
      ClassDefinition(
        UpdatesModule.UpdatesConfigurationOverrideParam::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(
          PropertyDefinition(
            "updateUrl", Visibility.PUBLIC, arrayOf(
              AnnotationDescriptor(Field::class.java, 1, emptyMap())
            ), TypeRefs.of(Uri::class.java, isNullable = false, null), 0, accessor
          ), PropertyDefinition(
            "requestHeaders", Visibility.PUBLIC, arrayOf(
              AnnotationDescriptor(Field::class.java, 1, emptyMap())
            ), TypeRefs.of(
              MutableMap::class.java, isNullable = false, listOf(
                TypeRefs.STRING,
                TypeRefs.STRING
              )
            ), 1, accessor
          )
        ), arrayOf(
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata()
        )
      )
    }
  }

  /**
   * Returns the field that matches the index given in DESCRIPTOR. Any other index throws
   * IndexOutOfBoundsException with the index as its message.
   */
  override fun `__pika$PropertyGet`(instance: Any, pika_propertyIndex: Int): Any? {
    return when (pika_propertyIndex) {
      0 -> (instance as UpdatesModule.UpdatesConfigurationOverrideParam).updateUrl
      1 -> (instance as UpdatesModule.UpdatesConfigurationOverrideParam).requestHeaders
      else -> throw IndexOutOfBoundsException(pika_propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, pika_propertyIndex: Int, value: Any?) {
    when (pika_propertyIndex) {
      // The cast to non-null Uri throws on null or on any other type, so the field is never set to
      // an invalid value.
      0 -> (instance as UpdatesModule.UpdatesConfigurationOverrideParam).updateUrl = (value as Uri)
      // Because of type erasure, the cast checks only that the value is a Map. The key and value
      // types are not checked here.
      1 -> (instance as UpdatesModule.UpdatesConfigurationOverrideParam).requestHeaders =
        (value as Map<String, String>)

      else -> throw IndexOutOfBoundsException(pika_propertyIndex.toString())
    }
  }
}
