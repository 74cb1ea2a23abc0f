package work

/** Work posted to run later; execute runs it once. */
class DeferredWork(private val block: Runnable) {
    @JvmField var done = false

    companion object {
        @JvmStatic
        fun execute(work: DeferredWork) {
            if (work.done) return
            work.done = true
            work.block.run()
        }
    }
}
