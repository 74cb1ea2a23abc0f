// Stands in for react-native-screens' NamingAwareEventType (renamed eventnames.NamedEvent): an event that knows its JS registration name.
package eventnames

interface NamedEvent {
    fun getEventName(): String

    fun getRegistrationName(): String
}
