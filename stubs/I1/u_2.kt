/* Stand-in for a renamed Compose running-job entry: a the job, b its value. */
package I1

import kotlinx.coroutines.Job

class u_2(@JvmField val a: Job, @JvmField val b: Any?)
