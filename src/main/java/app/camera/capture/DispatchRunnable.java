/*
 * Each instance carries two untyped values, and run() casts them to the types its kind expects, so
 * a mismatched kind and pair fails with ClassCastException when run, not when built. Most kinds
 * are one short step: finishing a failed capture, pruning registries, delivering observer values,
 * wiring GL input and output surfaces, or handing a value to a callback. Kinds 15 and 19 delegate
 * to private helpers that need try/catch handling. The only state an instance holds is its three
 * final fields; any locking or thread checks belong to the case that needs them, such as
 * main-thread checks in kinds 0 and 3 and GL-thread checks in kinds 21 and 25.
 */
package app.camera.capture;

import support.CameraSuspendBlock;
import support.ContextInitParams;

import checks.StateChecks;

import usecase.UseCaseRegistry;

import util.LogFilter;
import util.ThreadChecks;

import image.CameraUnit;
import image.CaptureFailure;
import image.CapturedImage;
import image.CapturedImageCallback;
import image.ImagePlane;
import image.SurfaceOutputEvent;
import image.SurfaceProviderRequest;
import image.UseCaseKey;

import state.CameraEntry;
import state.CameraSessionOwner;
import state.CameraWrapper;
import state.ReleaseTracker;
import state.StateCallback;
import state.StateObserver;
import state.TrackedSurface;
import state.UseCaseRemover;
import state.ValueSource;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Size;
import android.view.Surface;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import registry.ListenerRegistry;

import com.asterinet.react.bgactions.BackgroundActionsModule;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.DeferredAction;
import completion.ReactContextChild;
import concurrent.PendingFuture;
import concurrentfutures.FutureCompleter;
import coroutines.CoroutineLauncher;
import dualeffects.DualGlRenderer;
import dualeffects.DualSurfaceProcessor;
import dualeffects.DualSurfaceReleaseListener;
import effects.GlRenderer;
import effects.GlSurfaceProcessor;
import effects.OutputSurface;
import effects.PendingSnapshot;
import effects.SurfaceReleaseListener;
import executors.GlThreadExecutor;
import fonts.FontCallbackRelay;
import functions.ValueConsumer;
import futures.SettableResult;
import glutil.GlChecks;
import hooks.LifecycleListener;
import listeners.SurfaceCloseListener;
import observables.LiveValueHolder;
import picture.PictureSavedListener;
import promises.PendingPromise;
import reactinstance.InstanceManager;
import tasks.PendingResult;
import tasks.TaskForwarder;
import worklog.WorkTags;
import workresult.RetryResult;

/**
 * Runs one small piece of deferred work on {@code target} and {@code argument}, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 each have a case, and any other value falls to
     * the default date-text branch.
     */
    public final int kind;
    /**
     * Cast per case to the type that branch expects; the pair must match kind or the cast throws.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, kind, argument, which differs from the field order.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Calls the Callable to obtain a PendingResult, then passes that result to a TaskForwarder for
     * reactContextChild, either at once if it has finished or later as a queued continuation.
     */
    private final void runCallableTask() {
        Callable callable = (Callable) this.target;
        ReactContextChild reactContextChild = (ReactContextChild) this.argument;
        TaskForwarder forwarder = new TaskForwarder(reactContextChild, 0);
        try {
            PendingResult task = (PendingResult) callable.call();
            // Holding task.lock across both the completed check and the add keeps the two steps
            // atomic against other code that synchronizes on the same lock; the inner block
            // re-enters that lock, which Java monitors allow.
            synchronized (task.lock) {
                boolean completed;
                synchronized (task.lock) {
                    completed = task.completed;
                }
                if (completed) {
                    forwarder.forward(task);
                } else {
                    // Not yet finished, so the forwarder is queued on the task's continuation
                    // list.
                    task.continuations.add(forwarder);
                }
            }
        } catch (CancellationException e) {
            // Cancellation is reported as a cancel, not as an error, so callers can tell the two
            // outcomes apart.
            reactContextChild.cancel();
        } catch (Exception e) {
            // Any other failure, including one thrown by call() itself, is stored as the child's
            // error.
            reactContextChild.setError(e);
        }
    }

    /**
     * Waits until the instance manager is no longer busy, then tries to build the context; the
     * creation path always ends in an exception, so the catch block is where the creation flags
     * are reset.
     */
    private final void runReactContextThread() {
        InstanceManager instanceManager = (InstanceManager) this.target;
        ContextInitParams initParams = (ContextInitParams) this.argument;
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        synchronized (instanceManager.stateLock) {
            // The loop re-tests busy after every wakeup, so spurious wakeups and ignored
            // interrupts simply resume waiting.
            while (instanceManager.busy) {
                try {
                    instanceManager.stateLock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
        // Marked before the attempt so the catch block has a flag to clear when creation fails.
        instanceManager.creatingContext = true;
        try {
            // On Android a negative value raises this thread's scheduling priority above the
            // default of zero.
            android.os.Process.setThreadPriority(-4);
            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
            ((JavaScriptExecutorFactory) initParams.executorFactory).create();
            // Thrown unconditionally after the executor is created, so control always passes to
            // the catch block.
            throw new UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
        } catch (Exception e) {
            // Resets both fields and hands the exception to the manager's handler, so a failure
            // does not leave creation marked as running.
            instanceManager.creatingContext = false;
            instanceManager.pendingCreation = null;
            instanceManager.exceptionHandler.handleException(e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target and argument to its own types and returns; there is no
        // fall-through between cases.
        switch (this.kind) {
            case 0:
                {
                    PendingCapture pendingCapture = (PendingCapture) this.target;
                    CaptureFailure failure = (CaptureFailure) this.argument;
                    // The failure is logged together with the request ID before any checks, so it
                    // is recorded even if the request was aborted.
                    LogFilter.warn("ProcessingRequest", "onProcessFailure: request ID = " + pendingCapture.requestId, failure);
                    TrackedRequest trackedRequest = pendingCapture.callback;
                    ThreadChecks.checkMainThread();
                    // An aborted request ignores the late failure, and no callback is sent.
                    if (trackedRequest.aborted) {
                        return;
                    }
                    // The capture future must already be done; a failure delivered earlier than
                    // that trips the state check.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", trackedRequest.captureFuture.delegate.isDone());
                    trackedRequest.markComplete();
                    ThreadChecks.checkMainThread();
                    PictureRequest pictureRequest = trackedRequest.pictureRequest;
                    // The failure is passed to the picture request's own executor, so the user
                    // callback runs there and not on the main thread.
                    pictureRequest.executor.execute(new ImageHandle(pictureRequest, failure, 0));
                    return;
                }
            case 1:
                {
                    CaptureQueue captureQueue = (CaptureQueue) this.target;
                    TrackedRequest key = (TrackedRequest) this.argument;
                    // Drops this request from the queue's incomplete set once it no longer needs
                    // tracking.
                    captureQueue.incompleteRequests.remove(key);
                    return;
                }
            case 2:
                {
                    PictureRequest pictureRequest = (PictureRequest) this.target;
                    CapturedImage image = (CapturedImage) this.argument;
                    CapturedImageCallback callback = pictureRequest.captureCallback;
                    Objects.requireNonNull(callback);
                    PendingPromise completer = (PendingPromise) callback.promise;
                    PictureOptions pictureOptions = (PictureOptions) callback.options;
                    Objects.requireNonNull(image);
                    // The planes are concatenated into a single array: a first pass sums each
                    // buffer's remaining bytes, a second pass copies them in order.
                    ImagePlane[] planes = image.getPlanes();
                    int totalSize = 0;
                    for (ImagePlane plane : planes) {
                        totalSize += plane.getBuffer().remaining();
                    }
                    byte[] bytes = new byte[totalSize];
                    int offset = 0;

                    for (int index = 0; index < planes.length; index++) {
                        ByteBuffer buffer = planes[index].getBuffer();
                        // remaining is read before get because get advances the buffer position;
                        // with planes of 3 and 5 bytes, totalSize is 8 and the copies land at
                        // offsets 0 and 3.
                        int remaining = buffer.remaining();
                        buffer.get(bytes, offset, remaining);
                        offset += remaining;
                    }

                    // In fast mode the promise resolves with null straight away, before the
                    // picture is saved.
                    if (pictureOptions.getFastMode()) {
                        completer.resolve(null);
                    }
                    File file = (File) callback.cacheDirectory;
                    ExpoCameraView expoCameraView = (ExpoCameraView) callback.cameraView;
                    PictureSavedListener savedListener = (PictureSavedListener) callback.savedListener;
                    // The save continues in a coroutine on the camera view's scope, with the
                    // copied bytes, the promise, the options, the listener and the cache
                    // directory.
                    CoroutineLauncher.launch(expoCameraView.scope, null, null, new CameraSuspendBlock(expoCameraView, bytes, completer, pictureOptions, savedListener, file, null, 5), 3);
                    // Closing the image after the copy is fine because the launched block receives
                    // only the separate byte array.
                    image.close();
                    return;
                }
            case 3:
                {
                    UseCaseRemover remover = (UseCaseRemover) this.target;
                    Set<UseCaseKey> set = (Set) this.argument;
                    UseCaseRegistry registry = remover.registry;
                    ThreadChecks.checkMainThread();
                    // Matches are gathered first and removed in a second loop, because removing
                    // from a HashMap while iterating its keySet throws
                    // ConcurrentModificationException.
                    synchronized (registry.lock) {
                        for (UseCaseKey removedKey : set) {
                            Iterable iterable = (Iterable) ((HashMap) registry.entries).keySet();
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : iterable) {
                                // Keys match on id alone; for stored ids a, a and b with a removed
                                // key of id a, two entries are dropped.
                                if (((UseCaseKey) obj).id.equals(removedKey.id)) {
                                    arrayList.add(obj);
                                }
                            }
                            for (Object matchingKey : arrayList) {
                                ((HashMap) registry.entries).remove((UseCaseKey) matchingKey);
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    CameraEntry cameraEntry = (CameraEntry) this.target;
                    Observer observer = (Observer) this.argument;
                    // Detaches the observer from this camera's state stream.
                    cameraEntry.getCameraInfo().getCameraState().removeObserver(observer);
                    return;
                }
            case 5:
                {
                    CameraUnit cameraUnit = (CameraWrapper) this.target;
                    StateCallback stateCallback = (StateCallback) this.argument;
                    // Registers the callback with the camera's state registry.
                    cameraUnit.getStateRegistry().register(stateCallback);
                    return;
                }
            case 6:
                {
                    ReleaseTracker tracker = (ReleaseTracker) this.target;
                    CameraEntry cameraEntry = (CameraEntry) this.argument;
                    // The last entry removed completes the release future with null, then both
                    // fields are cleared.
                    synchronized (tracker.lock) {
                        tracker.pendingEntries.remove(cameraEntry);
                        if (tracker.pendingEntries.isEmpty()) {
                            // If the set is already empty when this runs, the completer must still
                            // be set, or requireNonNull throws.
                            Objects.requireNonNull(tracker.releaseCompleter);
                            tracker.releaseCompleter.complete(null);
                            tracker.releaseCompleter = null;
                            tracker.releaseFuture = null;
                        }
                    }
                    return;
                }
            case 7:
                {
                    ValueSource valueSource = (ValueSource) this.target;
                    StateObserver observer = (StateObserver) this.argument;
                    try {
                        // Declares the checked exceptions handled below.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The future's value is read directly and passed to onNewData; a checked
                        // failure would go to onError instead.
                        observer.onNewData(valueSource.future.value);
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        observer.onError(e);
                        return;
                    }
                }
            case 8:
                {
                    TrackedSurface trackedSurface = (TrackedSurface) this.target;
                    String stackTrace = (String) this.argument;
                    try {
                        // get() blocks until the surface's termination future finishes; on success
                        // the active count drops by one and is logged against the total.
                        trackedSurface.terminationFuture.get();
                        trackedSurface.logCounts(TrackedSurface.activeCount.decrementAndGet(), TrackedSurface.totalCount.get(), "Surface terminated");
                        return;
                    } catch (Exception e) {
                        LogFilter.error("DeferrableSurface", "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n" + stackTrace);
                        synchronized (trackedSurface.lock) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", trackedSurface, Boolean.valueOf(trackedSurface.closed), Integer.valueOf(trackedSurface.useCount)), e);
                        }
                    }
                }
            case 9:
                {
                    LiveValueHolder holder = (LiveValueHolder) this.target;
                    StateObserver observer = (StateObserver) this.argument;
                    CameraSessionOwner current = (CameraSessionOwner) holder.liveData.getValue();
                    // Observers hear nothing until the live data has been given a value.
                    if (current != null) {
                        observer.onNewData(current.value);
                    }
                    return;
                }
            case 10:
                {
                    LiveValueHolder holder = (LiveValueHolder) this.target;
                    FutureCompleter completer = (FutureCompleter) this.argument;
                    CameraSessionOwner current = (CameraSessionOwner) holder.liveData.getValue();
                    // Without a value, the completer fails with IllegalStateException instead of
                    // completing with null.
                    if (current == null) {
                        completer.fail(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        completer.complete(current.value);
                    }
                    return;
                }
            case 11:
                {
                    Map.Entry entry = (Map.Entry) this.target;
                    CameraSessionOwner cameraSessionOwner = (CameraSessionOwner) this.argument;
                    StateObserver observer = (StateObserver) entry.getKey();
                    // The entry key is the observer; the argument must be non-null, and its
                    // wrapped value is delivered.
                    Objects.requireNonNull(cameraSessionOwner);
                    observer.onNewData(cameraSessionOwner.value);
                    return;
                }
            case 12:
                {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                    PendingFuture pendingFuture = (PendingFuture) this.argument;
                    // Under the lock on o0, q0 is set to a RetryResult when p0 is true; otherwise
                    // q0 follows pendingFuture.
                    synchronized (constraintTrackingWorker.o0) {
                        if (constraintTrackingWorker.p0) {
                            SettableResult future = constraintTrackingWorker.q0;
                            String tag = WorkTags.TAG;
                            future.set(new RetryResult());
                        } else {
                            constraintTrackingWorker.q0.setFuture(pendingFuture);
                        }
                    }
                    return;
                }
            case 13:
                {
                    ReactHostImpl reactHostImpl = (ReactHostImpl) this.target;
                    PendingResult task = (PendingResult) this.argument;
                    Exception error = task.getException();
                    // A task with no exception throws IllegalStateException here; otherwise the
                    // exception is passed to g.
                    if (error == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    reactHostImpl.g(error);
                    return;
                }
            case 14:
                {
                    com.swmansion.worklets.a task = (com.swmansion.worklets.a) this.target;
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    try {
                        task.run();
                        return;
                    } finally {
                        countDownLatch.countDown();
                    }
                }
            case 15:
                runCallableTask();
                return;
            case 16:
                {
                    MaterialButton materialButton = (MaterialButton) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    int[] buttonStates = MaterialButton.Z0;
                    // The runnable runs first; a non-null O0 is then applied and cleared, and L0
                    // is reset, so these layout params are applied only once.
                    runnable.run();
                    LinearLayout.LayoutParams layoutParams = materialButton.O0;
                    if (layoutParams != null) {
                        materialButton.setLayoutParams(layoutParams);
                        materialButton.O0 = null;
                        materialButton.L0 = -2.1474836E9f;
                    }
                    // Layout is requested whether or not params were applied.
                    materialButton.requestLayout();
                    return;
                }
            case 17:
                BackgroundActionsModule.a((BackgroundActionsModule) this.target, (Promise) this.argument);
                return;
            case 18:
                ((FontCallbackRelay) this.target).deliverTypeface((Typeface) this.argument);
                return;
            case 19:
                runReactContextThread();
                return;
            case 20:
                {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    OutputSurface output = (OutputSurface) this.argument;
                    // Obtains the output's Surface on the GL executor with a close listener of
                    // kind 1, registers it with the renderer, and records it by output.
                    Surface outputSurface = output.getSurface(processor.glExecutor, new SurfaceCloseListener(processor, 1, output));
                    processor.renderer.registerOutputSurface(outputSurface);
                    processor.outputSurfaces.put(output, outputSurface);
                    return;
                }
            case 21:
                {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    SurfaceProviderRequest request = (SurfaceProviderRequest) this.argument;
                    // Counts the input surface before checks that throw if the renderer is not
                    // initialized or this is not the GL thread.
                    processor.inputSurfaceCount++;
                    GlRenderer renderer = processor.renderer;
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    int textureId = renderer.externalTextureId;
                    // The SurfaceTexture wraps the renderer's external texture, and its buffer
                    // matches the requested resolution, for example 1920 by 1080.
                    SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                    Size size = request.resolution;
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    GlThreadExecutor executor = processor.glExecutor;
                    request.setTransformationListener(executor, new DeferredAction(processor, 12, request));
                    // The transformation listener is set before the surface is provided; the
                    // release listener gets the texture and the surface.
                    request.provideSurface(surface, executor, new SurfaceReleaseListener(processor, request, surfaceTexture, surface));
                    // Frame-available callbacks go to the processor on its GL handler.
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
                    return;
                }
            case 22:
                {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    PendingSnapshot snapshot = (PendingSnapshot) this.argument;
                    // Queued in pendingSnapshots.
                    processor.pendingSnapshots.add(snapshot);
                    return;
                }
            case 23:
                {
                    OutputSurface output = (OutputSurface) this.target;
                    AtomicReference atomicReference = (AtomicReference) this.argument;
                    ((ValueConsumer) atomicReference.get()).accept(new SurfaceOutputEvent(output));
                    return;
                }
            case 24:
                ((ListenerRegistry) this.target).addListener((LifecycleListener) this.argument);
                return;
            case 25:
                {
                    DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                    SurfaceProviderRequest request = (SurfaceProviderRequest) this.argument;
                    processor.inputSurfaceCount++;
                    DualGlRenderer renderer = processor.renderer;
                    boolean primary = request.isPrimary;
                    Size size = request.resolution;
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    // isPrimary chooses which renderer texture backs the new SurfaceTexture; both
                    // are sized to the request's resolution.
                    int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                    SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    request.provideSurface(surface, processor.glExecutor, new DualSurfaceReleaseListener(processor, surfaceTexture, surface));
                    // Only the secondary texture gets the frame-available listener; the primary
                    // texture is just stored.
                    if (primary) {
                        processor.primaryTexture = surfaceTexture;
                    } else {
                        processor.secondaryTexture = surfaceTexture;
                        surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
                    }
                    return;
                }
            case 26:
                {
                    DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                    OutputSurface output = (OutputSurface) this.argument;
                    // Same wiring as kind 20, but on the dual processor, with a close listener of
                    // kind 2.
                    Surface outputSurface = output.getSurface(processor.glExecutor, new SurfaceCloseListener(processor, 2, output));
                    processor.renderer.registerOutputSurface(outputSurface);
                    processor.outputSurfaces.put(output, outputSurface);
                    return;
                }
            case 27:
                MessageQueueThreadImpl.a((SimpleSettableFuture) this.target, (Callable) this.argument);
                return;
            case 28:
                {
                    JobService jobService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int schedulerState = JobInfoSchedulerService.x;
                    // Passing false to jobFinished tells the scheduler not to reschedule this job.
                    jobService.jobFinished(jobParameters, false);
                    return;
                }
            default:
                {
                    com.google.android.material.datepicker.DateFormatTextWatcher validator = (com.google.android.material.datepicker.DateFormatTextWatcher) this.target;
                    String invalidText = (String) this.argument;
                    TextInputLayout textInputLayout = validator.x;
                    DateFormat dateFormat = validator.X;
                    Context context = textInputLayout.getContext();
                    String string = context.getString(2131886401);
                    // Spaces become non-breaking spaces so each date stays on one line in the
                    // error text.
                    String invalidDate = invalidText.replace(' ', '\u00a0');
                    // Today's date, taken from UtcDates, is formatted with the same DateFormat and
                    // used as the example date.
                    long timeInMillis = com.google.android.material.datepicker.UtcDates.getTodayCalendar().getTimeInMillis();
                    String exampleDate = dateFormat.format(new Date(timeInMillis)).replace(' ', '\u00a0');
                    // The error has three lines: a fixed message, the message formatted with the
                    // invalid text, and the message formatted with the example date.
                    textInputLayout.setError(string + "\n" + String.format(context.getString(2131886403), invalidDate) + "\n" + String.format(context.getString(2131886402), exampleDate));
                    validator.s0.getError();
                    validator.r0.a();
                    return;
                }
        }
    }
}
