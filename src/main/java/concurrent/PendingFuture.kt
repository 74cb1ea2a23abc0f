package concurrent

import java.util.concurrent.CompletableFuture

/** A future whose outcome another settles. */
class PendingFuture : CompletableFuture<Any?>()
