/* Stand-ins for expo-calendar's attendee role and status enums. */
package expo.modules.calendar.domain.attendee.enums

enum class AttendeeRole { ATTENDEE, ORGANIZER, PERFORMER, SPEAKER, NONE }

enum class AttendeeStatus { ACCEPTED, DECLINED, INVITED, TENTATIVE }
