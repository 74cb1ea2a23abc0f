/*
 * Describes DownloadOptionsLegacy to the reflection layer and gives index-based get and set for
 * its four properties. Each PropertyDefinition carries a fixed index from 0 to 3 and names this
 * object as its accessor. The when branches in both methods must use those same numbers.
 * Reordering or adding a property therefore means updating the definition, the getter and the
 * setter together.
 */
package app.filesystem.bindings

import reflection.AnnotationDescriptor
import reflection.PropertyMetadata
import reflection.ExpoModuleAnnotation
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.SessionType
import expo.modules.kotlin.records.Field

/** Direct property access helpers for [expo.modules.filesystem.legacy.DownloadOptionsLegacy]. */
object DownloadOptionsLegacyProperties : PropertyAccessor {
  /**
   * JvmField makes the definition a plain static field, so Java callers read it without a getter.
   */
  @JvmField
  val definition: ClassDefinition = ClassDefinition(
    DownloadOptionsLegacy::class.java,
    arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
    arrayOf(
      PropertyDefinition(
        "md5",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.BOOLEAN,
        0,
        this
      ),
      PropertyDefinition(
        "cache",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.NULLABLE_BOOLEAN,
        1,
        this
      ),
      PropertyDefinition(
        "headers",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.of(
          Map::class.java,
          true,
          listOf(TypeRefs.STRING, TypeRefs.STRING)
        ),
        2,
        this
      ),
      PropertyDefinition(
        "sessionType",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
        TypeRefs.of(SessionType::class.java, false, null),
        3,
        this
      )
    ),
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

  /**
   * Returns the field's current value as Any?, so cache and headers can come back as null. An
   * index outside 0 to 3 throws IndexOutOfBoundsException with the index as its message.
   */
  override fun `__pika$PropertyGet`(parent: Any?, propertyIndex: Int): Any? =
    when (propertyIndex) {
      0 -> (parent as DownloadOptionsLegacy).md5
      // cache is the one nullable boolean here, matching its NULLABLE_BOOLEAN type reference.
      1 -> (parent as DownloadOptionsLegacy).cache
      2 -> (parent as DownloadOptionsLegacy).headers
      3 -> (parent as DownloadOptionsLegacy).sessionType
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

  /**
   * Each branch casts the raw value to the property's declared type. A wrong type throws a cast
   * exception, and so does null for md5 and sessionType, while cache and headers accept null. For
   * headers the cast checks only Map<*, *>, so the String key and value types in its type
   * reference are not checked when it is assigned.
   */
  override fun `__pika$PropertySet`(parent: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      0 -> (parent as DownloadOptionsLegacy).md5 = value as Boolean
      // The Boolean? cast lets null through, which clears the cached-download setting.
      1 -> (parent as DownloadOptionsLegacy).cache = value as Boolean?
      2 -> (parent as DownloadOptionsLegacy).headers = value as Map<*, *>?
      3 -> (parent as DownloadOptionsLegacy).sessionType = value as SessionType
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
