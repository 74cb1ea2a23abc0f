/*
 * Exposes the seven properties of ImageProps at indexes 0 to 6, each of which is a Compose
 * MutableState holder rather than a plain value. The get and set methods read and replace the
 * holder itself, so changing the value inside a holder goes through the returned MutableState and
 * not through this accessor. Each PropertyDefinition in descriptor records the holder type
 * together with its type argument. The boolean passed to TypeRefs.of is true exactly where the
 * Kotlin type is nullable, as for ImageSource? and Color?.
 */
package app.ui.bindings

import reflection.ClassDefinition
import reflection.EmptyDescriptors
import reflection.PropertyAccessor
import reflection.PropertyDefinition
import reflection.TypeArgument
import reflection.TypeRefs
import reflection.Visibility
import reflection.AnnotationDescriptor
import composeannotations.ComposeAnnotation
import metadata.PropertyMetadata
import typeinfo.SourceTypeInfo
import util.Lists
import android.graphics.Color
import androidx.compose.runtime.MutableState
import expo.modules.ui.convertibles.ContentAlignment
import expo.modules.ui.graphics.ImageSource
import expo.modules.ui.image.ImageContentScale
import expo.modules.ui.image.ImageProps

// Reads and writes ImageProps' state holders by their index in [descriptor].
public object ImagePropsDescriptor : PropertyAccessor {
    /**
     * Returns the MutableState object stored in the property, not its current value. An index
     * outside 0..6 throws IndexOutOfBoundsException.
     */
    public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            0 -> (instance as ImageProps).source
            1 -> (instance as ImageProps).contentScale
            2 -> (instance as ImageProps).alignment
            3 -> (instance as ImageProps).contentDescription
            4 -> (instance as ImageProps).tint
            5 -> (instance as ImageProps).alpha
            6 -> (instance as ImageProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Replaces a whole holder. Each cast checks only that value is a MutableState, because type
     * arguments are erased at run time. A MutableState<Int> passed for alpha is therefore stored,
     * and a ClassCastException can surface later, where its value is used as a Float.
     */
    public override fun `__pika$PropertySet`(
        instance: Any?,
        index: Int,
        `value`: Any?,
    ) {
        when (index) {
            // A null value throws here even though source's contents may be null, because the
            // holder itself is non-null.
            0 -> {
                (instance as ImageProps).source = `value` as MutableState<ImageSource?>
            }
            1 -> {
                (instance as ImageProps).contentScale =
                        `value` as MutableState<ImageContentScale>
            }
            2 -> {
                (instance as ImageProps).alignment = `value` as MutableState<ContentAlignment>
            }
            3 -> {
                (instance as ImageProps).contentDescription =
                        `value` as MutableState<String?>
            }
            4 -> {
                (instance as ImageProps).tint = `value` as MutableState<Color?>
            }
            // alpha's type argument is the non-null TypeRefs.FLOAT, matching MutableState<Float>.
            5 -> {
                (instance as ImageProps).alpha = `value` as MutableState<Float>
            }
            // modifiers holds a list of maps with String keys and nullable values, and the nested
            // TypeRefs in entry 6 mirror that shape.
            6 -> {
                (instance as ImageProps).modifiers =
                        `value` as MutableState<List<Map<String, Any?>>>
            }
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Every entry here uses EmptyDescriptors.ANNOTATIONS for its own annotations, and the class is
     * marked with ComposeAnnotation. Only source's inner type reference is built with
     * SourceTypeInfo.annotations, while the other leaf types pass null in that position.
     */
    @JvmField
    public val descriptor: ClassDefinition = ClassDefinition(ImageProps::class.java,
            arrayOf(AnnotationDescriptor(ComposeAnnotation::class.java, 1, emptyMap())),
            arrayOf<PropertyDefinition>(PropertyDefinition("source",
            Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS, TypeRefs.of(MutableState::class.java,
            false, Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(ImageSource::class.java, true,
            SourceTypeInfo.annotations)))), 0, ImagePropsDescriptor),
            PropertyDefinition("contentScale", Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS,
            TypeRefs.of(MutableState::class.java, false,
            Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(ImageContentScale::class.java, false, null)))),
            1, ImagePropsDescriptor), PropertyDefinition("alignment",
            Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS, TypeRefs.of(MutableState::class.java,
            false, Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(ContentAlignment::class.java, false,
            null)))), 2, ImagePropsDescriptor), PropertyDefinition("contentDescription",
            Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS, TypeRefs.of(MutableState::class.java,
            false, Lists.asList(arrayOf<TypeArgument>(TypeRefs.NULLABLE_STRING))), 3,
            ImagePropsDescriptor), PropertyDefinition("tint", Visibility.PUBLIC,
            EmptyDescriptors.ANNOTATIONS, TypeRefs.of(MutableState::class.java,
            false, Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(Color::class.java,
            true, null)))), 4, ImagePropsDescriptor),
            PropertyDefinition("alpha", Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS,
            TypeRefs.of(MutableState::class.java, false,
            Lists.asList(arrayOf<TypeArgument>(TypeRefs.FLOAT))), 5, ImagePropsDescriptor),
            PropertyDefinition("modifiers", Visibility.PUBLIC, EmptyDescriptors.ANNOTATIONS,
            TypeRefs.of(MutableState::class.java, false,
            Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(List::class.java, false,
            Lists.asList(arrayOf<TypeArgument>(TypeRefs.of(Map::class.java, false,
            Lists.asList(arrayOf<TypeArgument>(TypeRefs.STRING,
            TypeRefs.of(Any::class.java, true, null)))))))))), 6,
            ImagePropsDescriptor)),
            arrayOf<PropertyMetadata>(PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()))
}
