package async

import java.util.concurrent.CompletableFuture

/** A result given later. */
open class PendingResult(@JvmField val future: CompletableFuture<Any?> = CompletableFuture())
