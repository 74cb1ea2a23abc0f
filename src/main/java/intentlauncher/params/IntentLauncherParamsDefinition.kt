/*
 * Describes IntentLauncherParams as seven properties, all nullable: five strings, an Int for flags
 * and a Map from String to Any for extra. The companion builds one accessor and a ClassDefinition
 * whose PropertyDefinitions carry indices 0 to 6. Get and set dispatch on those same indices, so
 * the numbers in the when branches and in the definition must stay aligned when a property is
 * added, removed or moved. Each property's type reference also has to agree with the cast in the
 * matching setter branch.
 */
package intentlauncher.params

import reflection.AnnotationDescriptor
import expo.modules.intentlauncher.IntentLauncherParams
import expo.modules.kotlin.records.Field
import metadata.PropertyMetadata
import reflection.ExpoModuleAnnotation
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility

/**
 * Stateless; the single instance made in the companion handles reads and writes for every property
 * of the record.
 */
class IntentLauncherParamsDefinition : PropertyAccessor {

  /**
   * Returns the field selected by index, which may be null since every property here is nullable.
   * An index outside 0 to 6 throws IndexOutOfBoundsException carrying the index, and a null or
   * wrongly typed obj makes the cast throw.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    return when (index) {
      0 -> (obj as IntentLauncherParams).type
      1 -> (obj as IntentLauncherParams).category
      2 -> (obj as IntentLauncherParams).extra
      3 -> (obj as IntentLauncherParams).data
      4 -> (obj as IntentLauncherParams).flags
      5 -> (obj as IntentLauncherParams).packageName
      6 -> (obj as IntentLauncherParams).className
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  /**
   * Each cast admits null, so any property can be cleared by passing null. A value of the wrong
   * runtime type, such as a Long for flags, throws ClassCastException. The Map cast for extra
   * checks only that the value is a Map, not the types of its keys or values.
   */
  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as IntentLauncherParams).type = (value) as String?
      1 -> (obj as IntentLauncherParams).category = (value) as String?
      2 -> (obj as IntentLauncherParams).extra = (value) as Map<String, Any>?
      3 -> (obj as IntentLauncherParams).data = (value) as String?
      4 -> (obj as IntentLauncherParams).flags = (value) as Int?
      5 -> (obj as IntentLauncherParams).packageName = (value) as String?
      6 -> (obj as IntentLauncherParams).className = (value) as String?
      else -> throw IndexOutOfBoundsException("$index")
    }
  }

  /**
   * Type references mirror the setter casts: NULLABLE_STRING for the five string properties,
   * NULLABLE_INT for flags, and a Map reference with String and Any arguments for extra. Keep them
   * in step with the casts when a property's type changes.
   */
  companion object {
    // All properties share one accessor instance.
    @JvmField
    val definition: ClassDefinition = IntentLauncherParamsDefinition().let { accessor ->
      ClassDefinition(
        IntentLauncherParams::class.java,
        arrayOf(
          AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap()),
        ),
        arrayOf(
          PropertyDefinition(
            "type",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING,
            0,
            accessor,
          ),
          PropertyDefinition(
            "category",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING,
            1,
            accessor,
          ),
          PropertyDefinition(
            "extra",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(java.util.Map::class.java, true, listOf<TypeArgument>(TypeRefs.STRING, TypeRefs.of(Any::class.java, false, null))),
            2,
            accessor,
          ),
          PropertyDefinition(
            "data",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING,
            3,
            accessor,
          ),
          PropertyDefinition(
            "flags",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_INT,
            4,
            accessor,
          ),
          PropertyDefinition(
            "packageName",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING,
            5,
            accessor,
          ),
          PropertyDefinition(
            "className",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.NULLABLE_STRING,
            6,
            accessor,
          ),
        ),
        arrayOf(
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
          PropertyMetadata(),
        ),
      )
    }
  }
}
