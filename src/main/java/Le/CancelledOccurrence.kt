package Le

import kotlin.time.Duration

/** One cancelled occurrence of a recurring event: [originalStart] is its original start since the epoch. */
class CancelledOccurrence(val originalStart: Duration)
