package executors

import java.util.concurrent.Executor

/**
 * Gives the executor that work runs on.
 */
fun interface ExecutorSupplier {
    operator fun invoke(): Executor
}
