package T8

/**
 * The name of an event encoding, such as "json" or "proto".
 */
data class c_2(@JvmField val name: String)
