package Ne

/** A calendar attendee row: id, name, email, role, status and type. */
class a(@JvmField val a: Long, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: b_2?, @JvmField val e: c_2?, @JvmField val f: d_2?)

/** The attendee role of a row. */
enum class b_2 { ATTENDEE, NONE, ORGANIZER, PERFORMER, SPEAKER }

/** The attendee status of a row. */
enum class c_2 { ACCEPTED, DECLINED, INVITED, NONE, TENTATIVE }

/** The attendee type of a row. */
enum class d_2 { NONE, OPTIONAL, REQUIRED, RESOURCE }
