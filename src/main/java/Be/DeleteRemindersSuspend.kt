package Be

import dalvomex.ReminderQuery
import dalvomex.ResolverHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 0 removes every reminder of event [eventId] before new alarms are written; answers the count. */
class DeleteRemindersSuspend(
    private val repository: EventRepository,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ReminderQuery(ResolverHolder(EventRepository.resolverOf(repository)), eventId).deleteReminders()
}
