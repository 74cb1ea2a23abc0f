/*
 * Maps the uri, name, mimeType, size and lastModified properties of DocumentInfo to indices 0 to
 * 4, so they can be read and written through one accessor. It also publishes a static
 * ClassDefinition that gives each property's name, visibility, Field annotation, type and index.
 * All definitions share the accessor created in the companion init. A property's index in its
 * definition is therefore the key used in both when blocks, and the two must change together.
 */
package documentpicker.records

import android.net.Uri
import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.documentpicker.DocumentInfo
import expo.modules.kotlin.records.Field
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [DocumentInfo]
 */
class DocumentInfoDescriptor : PropertyAccessor {

  /**
   * Reads a property by index after an unchecked cast of o. For example, index 3 returns size,
   * which may be null, and index 5 throws IndexOutOfBoundsException with the message "5".
   */
  override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
    when (index) {
      0 -> {
        return (o as DocumentInfo).uri
      }
      1 -> {
        return (o as DocumentInfo).name
      }
      2 -> {
        return (o as DocumentInfo).mimeType
      }
      3 -> {
        return (o as DocumentInfo).size
      }
      4 -> {
        return (o as DocumentInfo).lastModified
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * No unchecked-cast suppression is needed here, because every cast target is a plain,
   * non-generic type.
   */
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    when (index) {
      // uri, name and lastModified are non-null, so a null value makes their casts throw. mimeType
      // and size accept null. The cast to Long for lastModified also throws if the value is a
      // boxed Int.
      0 -> {
        (o as DocumentInfo).uri = value as Uri
      }
      1 -> {
        (o as DocumentInfo).name = value as String
      }
      2 -> {
        (o as DocumentInfo).mimeType = value as String?
      }
      3 -> {
        (o as DocumentInfo).size = value as Long?
      }
      4 -> {
        (o as DocumentInfo).lastModified = value as Long
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition

    init {
      val __pika_PropertyPropertyAccessor = DocumentInfoDescriptor()
      // Uri has no TypeRefs constant, so it is built with TypeRefs.of. The call passes false and
      // no type arguments, matching the non-null, non-generic uri property.
      descriptor = ClassDefinition(DocumentInfo::class.java, arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("uri", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(Uri::class.java, false, null), 0, __pika_PropertyPropertyAccessor), PropertyDefinition("name", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.STRING, 1, __pika_PropertyPropertyAccessor), PropertyDefinition("mimeType", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_STRING, 2, __pika_PropertyPropertyAccessor), PropertyDefinition("size", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_LONG, 3, __pika_PropertyPropertyAccessor), PropertyDefinition("lastModified", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.LONG, 4, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
