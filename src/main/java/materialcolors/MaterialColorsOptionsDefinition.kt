/*
 * Describes MaterialColorsOptions' scheme and seedColor as a ClassDefinition and reads or writes
 * them by slot: 0 for scheme and 1 for seedColor. The setter casts both values to nullable types,
 * so either field can hold null. Unlike the other definitions shown, it passes
 * EmptyDescriptors.METADATA instead of its own array of PropertyMetadata entries.
 */
package materialcolors

import android.graphics.Color
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.ExpoModuleAnnotation
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import expo.modules.kotlin.records.Field
import expo.modules.ui.ExpoColorScheme
import expo.modules.ui.colors.MaterialColorsOptions

object MaterialColorsOptionsDefinition :
    PropertyAccessor {
  @JvmField
  public val descriptor: ClassDefinition = run {
    val noArguments = EmptyDescriptors.NONE
    val classAnnotations = arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, noArguments))
    val props = arrayOfNulls<PropertyDefinition>(2)
    props[0] = PropertyDefinition(
        "scheme",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(ExpoColorScheme::class.java, true, null),
        0,
        this)
    // seedColor is described with android.graphics.Color, so the setter expects a Color object,
    // and a packed Int color fails the cast.
    props[1] = PropertyDefinition(
        "seedColor",
        Visibility.PUBLIC,
        arrayOf(AnnotationDescriptor(Field::class.java, 1, noArguments)),
        TypeRefs.of(Color::class.java, true, null),
        1,
        this)
    ClassDefinition(
        MaterialColorsOptions::class.java,
        classAnnotations,
        props,
        EmptyDescriptors.METADATA)
  }

  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> {
      val o = obj as MaterialColorsOptions
      o.scheme
    }
    1 -> {
      val o = obj as MaterialColorsOptions
      o.seedColor
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?,
  ) {
    // A value of the wrong class fails its cast before anything is stored. Indices other than 0
    // and 1 throw IndexOutOfBoundsException.
    when (index) {
      0 -> {
        val o = obj as MaterialColorsOptions
        o.scheme = value as ExpoColorScheme?
      }
      1 -> {
        val o = obj as MaterialColorsOptions
        o.seedColor = value as Color?
      }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
