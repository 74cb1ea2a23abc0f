// Stands in for expo-calendar's expo.modules.calendar.domain.attendee.enums.AttendeeType: an attendee's role.
package expo.modules.calendar.domain.attendee.enums

enum class AttendeeType { NONE, REQUIRED, OPTIONAL, RESOURCE }
