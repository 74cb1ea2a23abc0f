/* Stand-in for expo-calendar's next attendee enums. */
package expo.modules.calendar.next.records

enum class AttendeeRole(val value: String) { ATTENDEE("attendee"), NONE("none"), ORGANIZER("organizer"), PERFORMER("performer"), SPEAKER("speaker") }

enum class AttendeeStatus(val value: String) { ACCEPTED("accepted"), DECLINED("declined"), INVITED("invited"), NONE("none"), TENTATIVE("tentative") }

enum class AttendeeType(val value: String) { NONE("none"), OPTIONAL("optional"), REQUIRED("required"), RESOURCE("resource") }
