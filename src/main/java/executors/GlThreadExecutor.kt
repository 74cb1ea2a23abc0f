package executors

import android.os.Handler
import java.util.concurrent.Executor

/** Runs tasks on the GL thread's handler. */
class GlThreadExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
