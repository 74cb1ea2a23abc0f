package typeinfo

import expo.modules.ui.graphics.ImageSource
import reflection.ClassDefinition

/**
 * The descriptor of the image source record nested in image props.
 */
object SourceTypeInfo {
    @JvmField
    val annotations: ClassDefinition = ClassDefinition(ImageSource::class.java, emptyArray(), emptyArray(), emptyArray())
}
