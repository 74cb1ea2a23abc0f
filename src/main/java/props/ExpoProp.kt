package props

/** Marks a class whose properties are an Expo view's props. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExpoProp
