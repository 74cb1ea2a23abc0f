/*
 * Lets callers read and write the copyToCacheDirectory, type and multiple properties of
 * DocumentPickerOptions by numeric index. It also supplies a static ClassDefinition that names
 * each property with its type, Field annotation and index. Indices 0, 1 and 2 must refer to the
 * same property in the definitions, in get and in set.
 */
package documentpicker.records

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.documentpicker.DocumentPickerOptions
import expo.modules.kotlin.records.Field
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [DocumentPickerOptions]
 */
class DocumentPickerOptionsDescriptor : PropertyAccessor {

  /**
   * An index outside 0 to 2 throws IndexOutOfBoundsException, with the index as its message. o
   * must be a DocumentPickerOptions, or the cast throws.
   */
  override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
    when (index) {
      0 -> {
        return (o as DocumentPickerOptions).copyToCacheDirectory
      }
      1 -> {
        return (o as DocumentPickerOptions).type
      }
      2 -> {
        return (o as DocumentPickerOptions).multiple
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The type branch casts to List<String>, which the runtime checks only as List. A list that
   * holds non-String elements is stored anyway and fails only later, when an element is used as a
   * String.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    when (index) {
      // Both Boolean properties are non-null, so a null value makes their casts throw. type is
      // non-null too.
      0 -> {
        (o as DocumentPickerOptions).copyToCacheDirectory = value as Boolean
      }
      1 -> {
        (o as DocumentPickerOptions).type = value as List<String>
      }
      2 -> {
        (o as DocumentPickerOptions).multiple = value as Boolean
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition

    init {
      val __pika_PropertyPropertyAccessor = DocumentPickerOptionsDescriptor()
      // type is described as a non-nullable List with a STRING argument, which matches the
      // setter's List<String> cast. copyToCacheDirectory and multiple use the BOOLEAN constant.
      descriptor = ClassDefinition(DocumentPickerOptions::class.java, arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("copyToCacheDirectory", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 0, __pika_PropertyPropertyAccessor), PropertyDefinition("type", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(List::class.java, false, listOf<TypeArgument>(TypeRefs.STRING)), 1, __pika_PropertyPropertyAccessor), PropertyDefinition("multiple", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 2, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
