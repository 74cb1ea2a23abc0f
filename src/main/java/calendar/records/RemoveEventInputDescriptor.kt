/*
 * Gives index-based read and write access to the id and instanceStartDate properties of
 * RemoveEventInput. It also builds a static ClassDefinition that lists both properties with their
 * types, annotations and indices. Index 0 means id and index 1 means instanceStartDate in the
 * definitions and in both when blocks, and these must agree.
 */
package calendar.records

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.calendar.domain.event.records.input.RemoveEventInput
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Required
import expo.modules.kotlin.types.Either
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [RemoveEventInput]
 */
class RemoveEventInputDescriptor : PropertyAccessor {

  /**
   * Any index other than 0 or 1 throws IndexOutOfBoundsException, with the index as its message.
   * An object that is not a RemoveEventInput makes the cast throw.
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
   * The suppression is needed because the instanceStartDate cast checks only Either at run time,
   * not its type arguments.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    when (index) {
      // id has the non-null type String, so setting it to null makes the cast throw.
      // instanceStartDate accepts null.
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
      // id is the only property that carries a Required annotation in addition to Field.
      // instanceStartDate is typed as a nullable Either of STRING and LONG, which matches the
      // setter's cast.
      descriptor = ClassDefinition(RemoveEventInput::class.java, arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("id", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap()), AnnotationDescriptor(Required::class.java, 1, emptyMap())), TypeRefs.STRING, 0, __pika_PropertyPropertyAccessor), PropertyDefinition("instanceStartDate", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(Either::class.java, true, listOf<TypeArgument>(TypeRefs.STRING, TypeRefs.LONG)), 1, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
