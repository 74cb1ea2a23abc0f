/* Stand-in for Expo modules core's records.Required: the record converter rejects a JavaScript object that lacks the field. */
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required
