/*
 * Describes NetworkRequestFilter to a reflection layer as a ClassDefinition with one class
 * annotation, two public List-of-String properties (hosts and methods) and eight empty
 * PropertyMetadata entries. Each PropertyDefinition carries an index and the same accessor object,
 * so a caller reading or writing a property passes that index to the get or set method below,
 * which dispatches on it.
 */
package app.metrics

import reflection.AnnotationDescriptor
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility

// Class descriptor and property accessor for NetworkRequestFilter; property indices are 0 = hosts, 1 = methods.
class NetworkRequestFilterDescriptor : PropertyAccessor {
  companion object {
    @JvmField
    val descriptor: ClassDefinition = NetworkRequestFilterDescriptor().let { accessor ->
      ClassDefinition(
        NetworkRequestFilter::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
          PropertyDefinition(
            "hosts",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(List::class.java, true, listOf<TypeArgument>(TypeRefs.STRING)),
            0,
            accessor
          ),

          PropertyDefinition(
            "methods",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(List::class.java, true, listOf<TypeArgument>(TypeRefs.STRING)),
            1,
            accessor
          )),
        arrayOf(
          PropertyMetadata(),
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
   * Index 0 reads hosts and index 1 reads methods, matching the indices given in the definitions
   * above. Any other index throws IndexOutOfBoundsException with the index as its message, and an
   * instance of another class fails the cast.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
    when (index) {
      0 -> (instance as NetworkRequestFilter).hosts

      1 -> (instance as NetworkRequestFilter).methods

      else -> throw IndexOutOfBoundsException("$index")
    }
  /**
   * Element types are erased at run time, so the cast only checks that value is a List or null. A
   * list holding non-String elements is stored and fails only when an element is later read as a
   * String.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when (index) {
     0 -> (instance as NetworkRequestFilter).hosts = value as List<String>?

     1 -> (instance as NetworkRequestFilter).methods = value as List<String>?

     else -> throw IndexOutOfBoundsException("$index")
    }
  }
}
