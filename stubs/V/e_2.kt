/* Stand-in for Glide's named thread factory, under its short name. */
package V

import java.util.concurrent.ThreadFactory

class e_2(private val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, "glide-active-resources").apply { isDaemon = true }
}
