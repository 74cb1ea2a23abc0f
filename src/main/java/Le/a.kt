package Le

import kotlin.time.Duration

/** One cancelled occurrence of a recurring event: [a] is its original start since the epoch. */
class a(val a: Duration)
