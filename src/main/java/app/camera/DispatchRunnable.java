/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores a target, an
 * argument and an integer kind, and run() switches on kind, casts both objects to the types that
 * branch expects, and performs one action. Kinds 0 through 28 each have their own branch, and any
 * other value falls to the default, which delivers a final captured image. The branches cover
 * camera capture callbacks, surface and camera-runtime teardown, thread setup, future completion,
 * listener fan-out, keyboard and status bar events, and splash screen removal. Each kind must be
 * paired with a target and argument of matching types, or run() fails with ClassCastException.
 */
package app.camera;

import app.bridge2.ObjectAdapter;
import app.camera.capture.CallbackDispatcher;
import app.camera.capture.PostviewRunnable;
import app.camera.capture.ProcessingRequest;
import app.camera.capture.RequestState;
import app.camera.capture.ResultRunnable;
import app.core.ResourceHolder;
import app.core.TaskId;
import app.core.TaskScheduler;
import app.db.support.SparseArrayHelper;
import checks.StateChecks;
import app.network.ServiceResolveListener;

import camcore.CameraRuntime;
import camcore.CapturedImage;
import camcore.FrameListener;
import camcore.LockedExecutor;
import camcore.OutputRouter;
import camcore.OutputTarget;
import camcore.ReleasableSurface;

import capturesupport.ContentSession;

import components.DeferredProvider;
import components.LazySet;

import concurrency.CancellableJob;
import concurrency.TaskScope;

import config.ListenerRegistry;

import constraints.ConstraintTracker;

import controls.SessionController;

import coroutine.StateFlowHolder;

import deferred.DeferredHandler;

import effects.ViewStates;

import emitter.EventEmitter;

import executors.BackgroundExecutor;

import futures.Completion;
import futures.ResultFuture;

import inject.ValueSource;

import keyboard.KeyboardAnimationCallback;

import keyboardevents.KeyboardTransitionEvent;

import kotlin.Lazy;

import listenable.ObservableFuture;

import listeners.ConstraintListener;

import media.MediaListener;

import pipeline.ConfigObserver;
import pipeline.GraphHolder;
import pipeline.ObservableConfig;

import producers.ProducerTask;

import refs.ValueRef;

import results.CancelledState;
import results.SettableResult;

import scheduling.StopTaskRunnable;

import session.CameraIdCollector;
import session.CaptureCallbacks;
import session.RequestTracker;

import statusbar.StatusBarController;

import threads.CustomThreadFactory;
import threads.TaskFuture;

import transitions.TransitionGroup;
import transitions.TransitionItem;
import transitions.TransitionOperation;

import util.LogFilter;
import util.ThreadChecks;

import work.TaskHolder;

import workers.ExecutionListener;
import workers.StartToken;
import workers.TaskProcessor;
import workers.WorkerWrapper;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextWatcher;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.window.SplashScreenView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

// Runs one of several small tasks, selected by kind, on a target and an argument.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); fixed at construction.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match what the chosen kind casts it to. Kind
     * 11 accepts null here.
     */
    public final Object target;
    /**
     * Second operand of the action. Kind 22 accepts null here and then releases only the first
     * surface.
     */
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureCallbacks captureCallbacks = (CaptureCallbacks) this.target;
                CameraCaptureSession captureSession = (CameraCaptureSession) this.argument;
                // Reports the capture sequence as aborted through the wrapped camera2 callback,
                // passing -1 as the sequence id.
                captureCallbacks.callback.onCaptureSequenceAborted(captureSession, -1);
                break;
            case 1:
                ConfigObserver configObserver = (ConfigObserver) this.target;
                ObservableConfig observableConfig = (ObservableConfig) this.argument;
                configObserver.update(observableConfig);
                break;
            case 2:
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                Surface surface = (Surface) this.target;
                // The Surface is released first, then the SurfaceTexture, both on the thread that
                // runs this task.
                surface.release();
                surfaceTexture.release();
                break;
            case 3:
                TaskMarker taskMarker = (TaskMarker) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Marks the current thread as inside a task for the duration of the runnable, so
                // code it calls can read the thread-local flag.
                taskMarker.insideTask.set(Boolean.TRUE);
                try {
                    runnable.run();
                    break;
                } finally {
                    // The finally block clears the flag even when the runnable throws or the
                    // branch breaks, so a pooled thread does not keep a stale true for its next
                    // task.
                    taskMarker.insideTask.remove();
                }
            case 4:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueSource valueSource = (ValueSource) this.argument;
                // The NOT_PROVIDED sentinel allows only one provide; a second run with the same
                // provider reaches the exception below.
                if (deferredProvider.delegate == DeferredProvider.NOT_PROVIDED) {
                    DeferredHandler pendingHandler;
                    synchronized (deferredProvider) {
                        pendingHandler = deferredProvider.pendingHandler;
                        deferredProvider.pendingHandler = null;
                        deferredProvider.delegate = valueSource;
                    }
                    // The waiting handler gets the value. A handler must have been registered
                    // before this runs; if none was, this throws after the delegate is already set.
                    pendingHandler.handle(valueSource);
                    break;
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            case 5:
                LazySet lazySet = (LazySet) this.target;
                ValueSource pendingSource = (ValueSource) this.argument;
                synchronized (lazySet) {
                    // A null values set means the set is not materialized yet, so the source is
                    // queued for later. Otherwise its value is fetched now and added. Holding the
                    // set's monitor keeps this check and the add together.
                    if (lazySet.values == null) {
                        lazySet.pendingSources.add(pendingSource);
                    } else {
                        lazySet.values.add(pendingSource.get());
                    }
                }
                break;
            case 6:
                CustomThreadFactory threadFactory = (CustomThreadFactory) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the task body runs, so the task inherits them. A null policy leaves the
                // thread's policy unchanged.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                break;
            case 7:
                Callable callable = (Callable) this.target;
                ResultFuture resultFuture = (TaskFuture) ((TaskHolder) this.argument).future;
                try {
                    // The callable's return value completes the future. Any Exception it throws
                    // completes the future with that error instead, so the future is settled
                    // either way unless an Error escapes.
                    resultFuture.setResult(callable.call());
                    break;
                } catch (Exception e) {
                    resultFuture.setError(e);
                    break;
                }
            case 8:
                ValueRef firstRef = (ValueRef) this.target;
                ValueRef secondRef = (ValueRef) this.argument;
                // Both scopes are cancelled with no cause, first the one in the target ref, then
                // the one in the argument ref.
                CoroutineScopeKt.cancel((TaskScope) firstRef.value, null);
                CoroutineScopeKt.cancel((TaskScope) secondRef.value, null);
                break;
            case 9:
                TaskProcessor taskProcessor = (TaskProcessor) this.target;
                TaskId taskId = (TaskId) this.argument;
                // Each registered listener is told, while the processor lock is held, that this
                // task id executed, with false as the second argument. Listeners cannot be added
                // or removed during the loop.
                synchronized (taskProcessor.lock) {
                    Iterator listenerIterator = ((ArrayList) taskProcessor.listeners).iterator();
                    while (listenerIterator.hasNext()) {
                        ((ExecutionListener) listenerIterator.next()).onExecuted(taskId, false);
                    }
                }
                break;
            case 10:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                ObservableFuture observableFuture = (ObservableFuture) this.argument;
                // Propagates cancellation: if the wrapper's own result future is already
                // cancelled, the observed future is cancelled with interruption allowed. Otherwise
                // nothing happens.
                if (workerWrapper.resultFuture.state instanceof CancelledState) {
                    observableFuture.cancel(true);
                }
                break;
            case 11:
                TextWatcher textWatcher = (TextWatcher) this.target;
                TextView textView = (EditText) this.argument;
                // A null watcher means none was attached, so there is nothing to remove.
                if (textWatcher != null) {
                    textView.removeTextChangedListener(textWatcher);
                }
                break;
            case 12:
                KeyboardAnimationCallback keyboardCallback = (KeyboardAnimationCallback) this.target;
                androidx.core.view.WindowInsetsAnimationCompat animation = (androidx.core.view.WindowInsetsAnimationCompat) this.argument;
                // The current keyboard height and visibility are read before anything else and
                // stored on the callback, so later events report the final state.
                double height = keyboardCallback.getKeyboardHeight(null);
                View view = keyboardCallback.view;
                com.facebook.react.uimanager.J_2 reactContext = keyboardCallback.context;
                boolean visible = keyboardCallback.isKeyboardVisible();
                keyboardCallback.keyboardVisible = visible;
                keyboardCallback.keyboardHeight = height;
                HashSet pendingAnimations = keyboardCallback.pendingAnimations;
                // An animation found in the pending set ends quietly: duration and pending insets
                // are cleared and the animation is dropped from the set, with no events sent.
                if (pendingAnimations.contains(animation)) {
                    keyboardCallback.duration = 0;
                    keyboardCallback.pendingInsets = null;
                    pendingAnimations.remove(animation);
                    break;
                } else {
                    keyboardCallback.resetState();
                    // For example, a visible keyboard yields the event name
                    // KeyboardController::keyboardDidShow, and a hidden one yields
                    // KeyboardController::keyboardDidHide.
                    String eventSuffix = keyboardCallback.keyboardVisible ? "keyboardDidShow" : "keyboardDidHide";
                    EventEmitter.emit(reactContext, "KeyboardController::".concat(eventSuffix), keyboardCallback.createEventData(height));
                    view.getId();
                    // The END transition event carries progress 1.0 when the keyboard is visible
                    // and 0.0 when hidden, plus the duration recorded so far.
                    EventEmitter.dispatch(reactContext, new KeyboardTransitionEvent(keyboardCallback.surfaceId, view.getId(), KeyboardTransitionEvent.END, height, !keyboardCallback.keyboardVisible ? 0.0d : 1.0d, keyboardCallback.duration, keyboardCallback.targetTag));
                    // The duration is reset only after the END event has used it.
                    keyboardCallback.duration = 0;
                    int[] viewTags = {view.getId()};
                    WritableArray tagArray = Arguments.createArray();
                    tagArray.pushInt(viewTags[0]);
                    WritableMap eventMap = Arguments.createMap();
                    // The user-driven-animation event lists a single tag, the id of this
                    // callback's view.
                    eventMap.putArray("tags", tagArray);
                    EventEmitter.emit(reactContext, "onUserDrivenAnimationEnded", eventMap);
                    break;
                }
            case 13:
                StopTaskRunnable stopRunnable = (StopTaskRunnable) this.target;
                StartToken startToken = (StartToken) this.argument;
                // Kotlin parameter checks throw if either captured value is null, before the
                // scheduler is touched.
                Intrinsics.checkNotNullParameter(stopRunnable, "this$0");
                Intrinsics.checkNotNullParameter(startToken, "$token");
                TaskScheduler taskScheduler = (TaskScheduler) stopRunnable.scheduler;
                // Stops the task identified by the token, passing code 3 to the scheduler.
                taskScheduler.stopTask(startToken, 3);
                break;
            case 14:
                ((Function1) this.target).invoke((Drawable) this.argument);
                break;
            case 15:
                BackgroundExecutor backgroundExecutor = (BackgroundExecutor) this.target;
                Runnable runnable3 = (Runnable) this.argument;
                Intrinsics.checkNotNullParameter(backgroundExecutor, "this$0");
                Intrinsics.checkNotNullParameter(runnable3, "$runnable");
                try {
                    // Priority 10 is Android's background priority. The catch below lets the
                    // runnable still run if the call fails.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                    // Lowering the priority is best effort.
                }
                runnable3.run();
                break;
            case 16:
                TransitionGroup transitionGroup = (TransitionGroup) this.target;
                ViewGroup container = (ViewGroup) this.argument;
                Intrinsics.checkNotNullParameter(container, "$container");
                Iterator itemIterator = transitionGroup.items.iterator();
                while (itemIterator.hasNext()) {
                    TransitionOperation operation = (TransitionOperation) ((TransitionItem) itemIterator.next()).operation;
                    View operationView = operation.fragment.rootView;
                    // Operations whose fragment has no root view are skipped. The rest get their
                    // final state applied within the container.
                    if (operationView != null) {
                        ViewStates.applyState(operation.finalState, operationView, container);
                    }
                }
                break;
            case 17:
                ((ServiceResolveListener) this.target).handleResolved((NsdServiceInfo) this.argument);
                break;
            case 18:
                SparseArrayHelper.apply((ContentSession) this.target, (LongSparseArray) this.argument);
                break;
            case 19:
                StatusBarController statusBarController = (StatusBarController) this.target;
                String barStyle = (String) this.argument;
                androidx.core.view.WindowInsetsControllerCompat insetsController = statusBarController.getInsetsController();
                if (insetsController != null) {
                    // Only the exact string dark-content selects dark content. Any other style
                    // passes false. If there is no insets controller, nothing changes.
                    boolean darkContent = barStyle.equals("dark-content");
                    insetsController.a.f(darkContent);
                    break;
                }
                break;
            case 20:
                MediaListener mediaListener = (MediaListener) this.target;
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.argument;
                // getClass() throws NullPointerException for a null listener before it can reach
                // the registry.
                mediaListener.getClass();
                listenerRegistry.add(mediaListener);
                break;
            case 21:
                // Delegated to releaseResources, which uses target and argument as a camera
                // runtime and a completion.
                releaseResources();
                break;
            case 22:
                ReleasableSurface firstSurface = (ReleasableSurface) this.target;
                ReleasableSurface secondSurface = (ReleasableSurface) this.argument;
                firstSurface.release();
                // The second surface is optional; the first is always released.
                if (secondSurface != null) {
                    secondSurface.release();
                    break;
                }
                break;
            case 23:
                FrameListener frameListener = (FrameListener) this.target;
                ListenerRegistry listenerRegistry2 = (ListenerRegistry) this.argument;
                // Same null guard as kind 20: a null frame listener throws here instead of being
                // registered.
                frameListener.getClass();
                listenerRegistry2.add(frameListener);
                break;
            case 24:
                OutputRouter outputRouter = (OutputRouter) this.target;
                OutputTarget outputTarget = (OutputTarget) this.argument;
                outputRouter.route(outputTarget);
                break;
            case 25:
                List listenersList = (List) this.target;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.argument;
                // Both captured values are null-checked before any listener is called.
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                Intrinsics.checkNotNullParameter(constraintTracker, "this$0");
                Iterator listenerIterator2 = listenersList.iterator();
                // Every listener in the given list receives the tracker's current state, in list
                // order.
                while (listenerIterator2.hasNext()) {
                    ((ConstraintListener) listenerIterator2.next()).onConstraintChanged(constraintTracker.currentState);
                }
                break;
            case 26:
                ObjectAdapter objectAdapter = (ObjectAdapter) this.target;
                ViewGroup splashView = (ViewGroup) this.argument;
                // Before Android 12, API 31, the resource holder wrapped by the adapter detaches
                // itself from its parent. From Android 12 on, the argument is a SplashScreenView
                // and removes itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    ResourceHolder resourceHolder = (ResourceHolder) objectAdapter.target;
                    resourceHolder.detachFromParent();
                    break;
                } else {
                    ((SplashScreenView) splashView).remove();
                    break;
                }
            case 27:
                ProducerTask producerTask = (ProducerTask) this.target;
                SettableResult settableResult = (SettableResult) this.argument;
                // Produces a value only when the task's own future is not cancelled. If it is
                // cancelled, the settable result is cancelled too, with interruption allowed, so
                // waiters are released either way.
                if (!(producerTask.resultFuture.state instanceof CancelledState)) {
                    settableResult.set(producerTask.producer.produce());
                    break;
                } else {
                    settableResult.cancel(true);
                    break;
                }
            case 28:
                ProcessingRequest processingRequest = (ProcessingRequest) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                LogFilter.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                RequestState requestState = processingRequest.state;
                // Must run on the main thread; request state is read and changed here without
                // locking.
                ThreadChecks.checkMainThread();
                // An aborted request drops the postview bitmap; otherwise it is handed to the
                // dispatcher's executor as a postview delivery, kind 1.
                if (!requestState.aborted) {
                    CallbackDispatcher dispatcher = requestState.dispatcher;
                    dispatcher.executor.execute(new PostviewRunnable(dispatcher, bitmap, 1));
                    break;
                }
                break;
            // Reached by kind 29 and above and by negative kinds. It handles the final image of a
            // processing request.
            default:
                ProcessingRequest finalRequest = (ProcessingRequest) this.target;
                CapturedImage image = (CapturedImage) this.argument;
                LogFilter.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + finalRequest.requestId);
                RequestState finalState = finalRequest.state;
                ThreadChecks.checkMainThread();
                if (finalState.aborted) {
                    // An aborted request still owns the image, so the image is closed here so that
                    // it is released.
                    image.close();
                    break;
                } else {
                    // The image-captured stage must have completed its future first; otherwise
                    // checkState throws with the quoted message.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", finalState.captureCompleter.future.isDone());
                    // The request is marked completed before the result is queued to the
                    // dispatcher's executor as kind 2.
                    finalState.markCompleted();
                    CallbackDispatcher finalDispatcher = finalState.dispatcher;
                    finalDispatcher.executor.execute(new ResultRunnable(finalDispatcher, 2, image));
                    break;
                }
        }
    }

    // Closes the camera runtime once, shuts its executor and thread down, then signals completion.
    private final void releaseResources() {
        CameraRuntime runtime = (CameraRuntime) this.target;
        Completion completion = (Completion) this.argument;
        StateFlowHolder state = runtime.state;
        // getAndSet makes this block run at most once per runtime; later calls skip straight to
        // the executor and thread shutdown below.
        if (!((AtomicBoolean) state.closed).getAndSet(true)) {
            RequestTracker requestTracker = (RequestTracker) state.requestTracker;
            requestTracker.getClass();
            // The tracker is marked inactive before its lock is taken, then its current request,
            // count and pending queue are cleared under the lock.
            requestTracker.active = false;
            synchronized (requestTracker.lock) {
                requestTracker.current = null;
                requestTracker.count = 0;
                requestTracker.pending.clear();
            }
            CameraIdCollector idCollector = (CameraIdCollector) state.idCollector;
            idCollector.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet cancels the collection job only when collection was running, and
            // clears the job reference.
            if (idCollector.collecting.compareAndSet(true, false)) {
                CancellableJob job = idCollector.job;
                if (job != null) {
                    job.cancel(null);
                }
                idCollector.job = null;
            }
            // The graph is closed only if the lazy value was already created, so teardown never
            // builds a graph just to close it.
            if (((Lazy) state.lazyGraph).isInitialized()) {
                GraphHolder graphHolder = (GraphHolder) ((Lazy) state.lazyGraph).getValue();
                Object lock = graphHolder.lock;
                synchronized (lock) {
                    // Closing an already-closed graph holder throws. Under the lock, the active
                    // session controller is closed first, then the holder is flagged closed.
                    if (graphHolder.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((SessionController) graphHolder.graph.activeController.get()).close();
                    graphHolder.closed = true;
                }
            }
        }
        // Executor shutdown and thread quit run only when the runtime has a handler thread, and
        // they run on every call, not only the first.
        if (runtime.handlerThread != null) {
            Executor executor = runtime.executor;
            if (executor instanceof LockedExecutor) {
                LockedExecutor lockedExecutor = (LockedExecutor) executor;
                Object executorLock = lockedExecutor.lock;
                synchronized (executorLock) {
                    // The shutdown runs under the executor's lock and only if the service is not
                    // already shut down. Executors of other types are left running.
                    if (!lockedExecutor.service.isShutdown()) {
                        lockedExecutor.service.shutdown();
                    }
                }
            }
            runtime.handlerThread.quit();
        }
        // Completion is signalled last, after teardown, unless an earlier step threw.
        completion.complete(null);
    }
}
