package gl

/** The input format of a GL pipeline. */
enum class InputFormat { DEFAULT, YUV }

/** Checks that GL work runs initialized and on its thread. */
object GlChecks {
    @JvmStatic
    fun checkState(initialized: Boolean, expected: Boolean) = check(initialized == expected) { "OpenGlRenderer is not initialized" }

    @JvmStatic
    fun checkThread(glThread: Thread?) = check(Thread.currentThread() === glThread) { "Method call must be called on the GL thread." }
}
