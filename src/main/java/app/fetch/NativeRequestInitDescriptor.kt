/*
 * Describes NativeRequestInit to the reflection layer: the companion builds one ClassDefinition
 * that lists four annotated properties, each tagged with an index and sharing one accessor. Reads
 * and writes then go through the get and set methods, which switch on that index to reach the real
 * property. The index in each PropertyDefinition must match its when branch, or the wrong field is
 * read or a cast fails. Any index outside 0..3 throws IndexOutOfBoundsException.
 */
package app.fetch

import reflection.ExpoModuleAnnotation
import reflection.AnnotationDescriptor
import reflection.ClassDefinition
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeRefs
import reflection.Visibility
import reflection.PropertyMetadata

import expo.modules.fetch.NativeRequestCredentials
import expo.modules.fetch.NativeRequestInit
import expo.modules.fetch.NativeRequestRedirect
import expo.modules.kotlin.records.Field

/**
 * Reads and writes the properties of [NativeRequestInit] by index:
 * 0 credentials, 1 headers, 2 method, 3 redirect.
 */
class NativeRequestInitDescriptor : PropertyAccessor {
  /**
   * Each branch casts instance to NativeRequestInit, so a null or foreign instance fails the cast
   * rather than returning null.
   */
  override fun `__pika$PropertyGet`(
    instance: Any?,
    index: Int,
  ): Any? = when (index) {
    0 -> (instance as NativeRequestInit).credentials
    1 -> (instance as NativeRequestInit).headers
    2 -> (instance as NativeRequestInit).method
    3 -> (instance as NativeRequestInit).redirect
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * The value is cast to the property's declared type before assignment, so a mismatched value
   * throws here and leaves the property unchanged.
   */
  override fun `__pika$PropertySet`(
    instance: Any?,
    index: Int,
    value: Any?
  ) = when (index) {
    0 -> {
      (instance as NativeRequestInit).credentials = value as NativeRequestCredentials
    }
    // Generic type arguments are erased at runtime, so this cast checks only that the value is a
    // List; wrong element types surface later, when the headers are read.
    1 -> {
      (instance as NativeRequestInit).headers = value as List<Pair<String, String>>
    }
    2 -> {
      (instance as NativeRequestInit).method = value as String
    }
    3 -> {
      (instance as NativeRequestInit).redirect = value as NativeRequestRedirect
    }
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * For example, the "method" definition carries index 2, so reflective reads and writes of it go
   * through branch 2 of the get and set methods.
   */
  companion object {
    // All four properties share a single accessor instance.
    @JvmField
    val descriptor: ClassDefinition = NativeRequestInitDescriptor().let { accessor ->
      ClassDefinition(
        NativeRequestInit::class.java,
        arrayOf(AnnotationDescriptor(ExpoModuleAnnotation::class.java, 1, emptyMap())),
        arrayOf(
          PropertyDefinition(
            "credentials",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(NativeRequestCredentials::class.java, false, null),
            0,
            accessor
          ),
          PropertyDefinition(
            "headers",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(
              List::class.java, false, listOf(TypeRefs.of(
                Pair::class.java, false, listOf(TypeRefs.STRING, TypeRefs.STRING)
              ))
            ),
            1,
            accessor
          ),
          PropertyDefinition(
            "method",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.STRING,
            2,
            accessor
          ),
          PropertyDefinition(
            "redirect",
            Visibility.PUBLIC,
            arrayOf(AnnotationDescriptor(Field::class.java, 1, emptyMap())),
            TypeRefs.of(NativeRequestRedirect::class.java, false, null),
            3,
            accessor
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
    }
  }
}
