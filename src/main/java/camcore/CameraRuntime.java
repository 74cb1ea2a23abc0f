package camcore;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

import coroutine.StateFlowHolder;

/**
 * The camera runtime: its state, its executor and the thread its callbacks run on.
 */
public final class CameraRuntime {
    public final StateFlowHolder state;
    public final Executor executor;
    public final HandlerThread handlerThread;

    public CameraRuntime(StateFlowHolder state, Executor executor, HandlerThread handlerThread) {
        this.state = state;
        this.executor = executor;
        this.handlerThread = handlerThread;
    }
}
