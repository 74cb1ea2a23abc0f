package composeannotations

/**
 * Marks a props class that a Compose view reads.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeAnnotation
