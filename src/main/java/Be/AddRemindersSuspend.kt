package Be

import app.calendar.CalendarSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import Xe.ReminderRepository

/** Adds each alarm of [alarms] as a reminder of event [eventId]; answers the new reminder ids. */
class AddRemindersSuspend(
    private val alarms: List<*>,
    private val repository: EventRepository,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        alarms.map { CalendarSuspendLambda(ReminderRepository(EventRepository.resolverOf(repository)), it as Aj.Alarm, eventId).invoke(scope) }
}
