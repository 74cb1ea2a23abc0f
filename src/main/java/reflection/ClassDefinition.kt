package reflection

import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * Describes a record class: its annotations and its properties, each read and written through its
 * accessor. Each definition registers itself under its class when built, so [of] finds it.
 */
class ClassDefinition(
    val clazz: Class<*>,
    val annotations: Array<out AnnotationDescriptor>,
    val properties: Array<out PropertyDefinition?>,
    val metadata: Array<out Any>,
) {
    constructor(
        clazz: Class<*>,
        annotations: Array<out AnnotationDescriptor>,
        properties: Array<out PropertyDefinition?>,
        propertyMetadata: Array<out PropertyMetadata>,
    ) : this(clazz, annotations, properties, metadata = propertyMetadata)

    init {
        registry[clazz] = this
    }

    companion object {
        private val registry = ConcurrentHashMap<Class<*>, ClassDefinition>()

        /** Record class name to the class whose initialization builds its definition. */
        private val index: Properties by lazy {
            Properties().apply {
                ClassDefinition::class.java.getResourceAsStream("descriptors.properties")?.use { load(it) }
            }
        }

        /** The definition of [clazz], loading its descriptor class on first use; null when it has none. */
        @JvmStatic
        fun of(clazz: Class<*>): ClassDefinition? {
            registry[clazz]?.let { return it }
            val holder = index.getProperty(clazz.name) ?: return null
            Class.forName(holder, true, ClassDefinition::class.java.classLoader)
            return registry[clazz]
        }
    }
}

/** One property of a record: its name, annotations, type and the accessor slot that holds it. */
class PropertyDefinition(
    val name: String,
    val visibility: Visibility,
    val annotations: Array<out AnnotationDescriptor>,
    val type: TypeRef,
    val accessorIndex: Int,
    val accessor: PropertyAccessor,
) {
    /** The annotation of [annotationClass] on this property, or null. */
    fun annotation(annotationClass: Class<*>): AnnotationDescriptor? =
        annotations.firstOrNull { it.annotationClass == annotationClass }
}

enum class Visibility { PUBLIC }

/** An annotation on a record class or property: its class, kind and argument values by name. */
class AnnotationDescriptor(val annotationClass: Class<*>, val kind: Int, val arguments: Map<String, Any?>)

/** Marks a class described for the record converter. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExpoModuleAnnotation

/** Metadata entry of a described member; carries nothing the converter reads. */
class PropertyMetadata {
    companion object {
        @JvmField
        val DEFAULT = PropertyMetadata()
    }
}

object EmptyDescriptors {
    @JvmField val METADATA = emptyArray<PropertyMetadata>()
    @JvmField val ANNOTATIONS = emptyArray<AnnotationDescriptor>()
    @JvmField val NONE: Map<String, Nothing> = emptyMap()
}

object Defaults {
    /** The one no-argument constructor most records have. */
    @JvmField val CONSTRUCTORS = arrayOf(PropertyMetadata.DEFAULT)
}
