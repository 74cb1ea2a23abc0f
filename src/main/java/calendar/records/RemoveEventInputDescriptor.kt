package calendar.records

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor as BundleCallback
import expo.modules.calendar.domain.event.records.input.RemoveEventInput
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Required
import expo.modules.kotlin.types.Either
import introspection.ClassDefinition
import introspection.PropertyAccessor
import introspection.PropertyDefinition
import introspection.TypeArgument
import introspection.TypeRefs
import introspection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [RemoveEventInput]
 */
class RemoveEventInputDescriptor : PropertyAccessor {

  /**
   * 0 reads id and 1 reads instanceStartDate; other indexes throw IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
    when (index) {
      0 -> {
        return (o as RemoveEventInput).id
      }
      1 -> {
        return (o as RemoveEventInput).instanceStartDate
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Only the Either class is checked at run time; its String and Long arguments are not.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    when (index) {
      // id rejects null through its non-null cast, while instanceStartDate may be set to null.
      0 -> {
        (o as RemoveEventInput).id = value as String
      }
      1 -> {
        (o as RemoveEventInput).instanceStartDate = value as Either<String, Long>?
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition

    init {
      val __pika_PropertyPropertyAccessor = RemoveEventInputDescriptor()
      // Only id carries Required besides Field. Indexes 0 and 1 here must match the branches
      // above.
      descriptor = ClassDefinition(RemoveEventInput::class.java, arrayOf(BundleCallback(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("id", Visibility.PUBLIC, arrayOf(BundleCallback(Field::class.java, 1, emptyMap()), BundleCallback(Required::class.java, 1, emptyMap())), TypeRefs.stringType, 0, __pika_PropertyPropertyAccessor), PropertyDefinition("instanceStartDate", Visibility.PUBLIC, arrayOf(BundleCallback(Field::class.java, 1, emptyMap())), TypeRefs.genericType(Either::class.java, true, listOf<TypeArgument>(TypeRefs.stringType, TypeRefs.longType)), 1, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
