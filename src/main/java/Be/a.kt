package Be

import app.calendar.CalendarSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import Xe.b_2

/** Adds each alarm of [alarms] as a reminder of event [eventId]; answers the new reminder ids. */
class a(
    private val alarms: List<*>,
    private val repository: d_2,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        alarms.map { CalendarSuspendLambda(b_2(d_2.a(repository)), it as Aj.e_2, eventId).invoke(scope) }
}
