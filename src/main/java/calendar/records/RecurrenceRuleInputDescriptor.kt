/*
 * Exposes the frequency, interval, occurrence and endDate properties of RecurrenceRuleInput
 * through one index-based accessor and a static ClassDefinition that describes them. Each
 * PropertyDefinition holds its own index and the shared accessor, so get and set reach a property
 * by switching on that index. The indices 0 to 3 in the definitions and in both when blocks must
 * stay in step. If one list is reordered without the others, calls read or write the wrong field.
 */
package calendar.records

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import expo.modules.calendar.domain.event.records.input.RecurrenceRuleInput
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.types.Either
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import metadata.PropertyMetadata

/**
 * Generated PropertyAccessor for [RecurrenceRuleInput]
 */
class RecurrenceRuleInputDescriptor : PropertyAccessor {

  /**
   * Casts o to RecurrenceRuleInput without a prior check, so a null or different object makes the
   * cast throw. For example, index 3 returns endDate, and index 4 throws IndexOutOfBoundsException
   * with the message "4".
   */
  override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
    when (index) {
      0 -> {
        return (o as RecurrenceRuleInput).frequency
      }
      1 -> {
        return (o as RecurrenceRuleInput).interval
      }
      2 -> {
        return (o as RecurrenceRuleInput).occurrence
      }
      3 -> {
        return (o as RecurrenceRuleInput).endDate
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The suppression is needed for the endDate branch. At run time that cast checks only Either
   * itself, not its String and Long type arguments.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any, index: Int, value: Any?) {
    // frequency has the non-null type String, so a null value makes its cast throw. interval,
    // occurrence and endDate accept null.
    when (index) {
      0 -> {
        (o as RecurrenceRuleInput).frequency = value as String
      }
      1 -> {
        (o as RecurrenceRuleInput).interval = value as Int?
      }
      2 -> {
        (o as RecurrenceRuleInput).occurrence = value as Int?
      }
      3 -> {
        (o as RecurrenceRuleInput).endDate = value as Either<String, Long>?
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDefinition

    init {
      val __pika_PropertyPropertyAccessor = RecurrenceRuleInputDescriptor()
      // A single accessor instance serves all four definitions. endDate is described as a nullable
      // Either with STRING and LONG arguments, which matches the setter's cast. The metadata array
      // holds only default PropertyMetadata instances.
      descriptor = ClassDefinition(RecurrenceRuleInput::class.java, arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())), arrayOf(PropertyDefinition("frequency", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.STRING, 0, __pika_PropertyPropertyAccessor), PropertyDefinition("interval", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_INT, 1, __pika_PropertyPropertyAccessor), PropertyDefinition("occurrence", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.NULLABLE_INT, 2, __pika_PropertyPropertyAccessor), PropertyDefinition("endDate", Visibility.PUBLIC, arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())), TypeRefs.of(Either::class.java, true, listOf<TypeArgument>(TypeRefs.STRING, TypeRefs.LONG)), 3, __pika_PropertyPropertyAccessor)), arrayOf(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
    }
  }
}
