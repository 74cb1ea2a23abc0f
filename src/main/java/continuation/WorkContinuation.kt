package continuation

import work.WorkSpecInfo

/**
 * One enqueue operation: the work it adds.
 */
class WorkContinuation(@JvmField val work: List<WorkSpecInfo>)
