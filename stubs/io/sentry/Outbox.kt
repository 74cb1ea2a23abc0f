/* Stand-ins for Sentry's outbox sending: OutboxSender (sends the envelopes found in the outbox) and SendFireAndForget (the fire-and-forget sender of one directory). */
package io.sentry

import java.io.File

class OutboxSender(
    @JvmField val scopes: IScopes,
    @JvmField val envelopeReader: Any?,
    @JvmField val serializer: JsonSerializer,
    @JvmField val logger: ILogger,
    @JvmField val flushTimeoutMillis: Long,
    @JvmField val maxQueueSize: Int,
)

class SendFireAndForget(@JvmField val logger: ILogger, @JvmField val path: String, @JvmField val sender: OutboxSender, @JvmField val directory: File)
