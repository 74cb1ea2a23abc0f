/* Stand-in for Glide's reference-queue cleanup runnable, under its short name. */
package C3

class g_2(private val kind: Int, private val owner: app.core.MetricsHub) : Runnable {
    override fun run() {
        val queue = owner.cache as java.lang.ref.ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            val ref = try { queue.remove() } catch (e: InterruptedException) { return }
            owner.cleanupReference(ref as f5.ResourceWeakReference)
        }
    }
}
