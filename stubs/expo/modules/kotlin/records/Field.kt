/* Stand-in for Expo modules core's records.Field: marks a record property that the converter fills from the JavaScript object. */
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val key: String = "")
