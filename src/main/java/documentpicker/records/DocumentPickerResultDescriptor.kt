/*
 * Provides indexed access to the canceled flag and the assets list of DocumentPickerResult. It
 * also builds a static ClassDefinition that records both properties with their types, Field
 * annotations and indices 0 and 1. Each definition holds the shared accessor and relies on its
 * index matching the when branches below.
 */
package documentpicker.records

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.documentpicker.DocumentInfo
import expo.modules.documentpicker.DocumentPickerResult
import expo.modules.kotlin.records.Field
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [DocumentPickerResult]
 */
class DocumentPickerResultDescriptor : PropertyAccessor {

  /**
   * Returns canceled for index 0 and assets for index 1, and assets may be null. Any other index
   * throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
    when (index) {
      0 -> {
        return (o as DocumentPickerResult).canceled
      }
      1 -> {
        return (o as DocumentPickerResult).assets
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The assets cast checks only List at run time, so this code does not verify that the elements
   * are DocumentInfo.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    when (index) {
      // canceled has the non-null type Boolean, so a null value makes its cast throw. assets
      // accepts null.
      0 -> {
        (o as DocumentPickerResult).canceled = value as Boolean
      }
      1 -> {
        (o as DocumentPickerResult).assets = value as List<DocumentInfo>?
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition

    init {
      val __pika_PropertyPropertyAccessor = DocumentPickerResultDescriptor()
      // assets is described as a nullable List whose element type is a non-nullable DocumentInfo.
      // The type is built with nested TypeRefs.of calls, which matches the setter's
      // List<DocumentInfo>? cast.
      descriptor = ClassDefinition(DocumentPickerResult::class.java, arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("canceled", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.BOOLEAN, 0, __pika_PropertyPropertyAccessor), PropertyDefinition("assets", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(List::class.java, true, listOf<TypeArgument>(TypeRefs.of(DocumentInfo::class.java, false, null))), 1, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
