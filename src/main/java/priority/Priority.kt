package priority

/** An event's priority. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
