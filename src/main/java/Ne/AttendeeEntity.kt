package Ne

/** A calendar attendee row: id, name, email, role, status and type. */
class AttendeeEntity(@JvmField val id: Long, @JvmField val name: String?, @JvmField val email: String?, @JvmField val role: EntityRole?, @JvmField val status: EntityStatus?, @JvmField val type: EntityType?)

/** The attendee role of a row. */
enum class EntityRole { ATTENDEE, NONE, ORGANIZER, PERFORMER, SPEAKER }

/** The attendee status of a row. */
enum class EntityStatus { ACCEPTED, DECLINED, INVITED, NONE, TENTATIVE }

/** The attendee type of a row. */
enum class EntityType { NONE, OPTIONAL, REQUIRED, RESOURCE }
