package threads;

import futures.ResultFuture;

/**
 * The future of a task run on a custom thread.
 */
public final class TaskFuture extends ResultFuture {
}
