/*
 * Serves as one callback object for many unrelated interfaces: camera capture and GL renderer
 * setup, event-store queries and cleanup, Sentry scope transactions, React Native frame tracing,
 * Firebase messaging tasks, JSON number reading and service-locator factories. Each instance
 * captures two objects in primary and secondary, and methods shared by several interfaces switch
 * on kind to decide how to cast them and which branch to run. Methods that only one role uses
 * ignore kind and cast the fields to fixed types. The constructor that sets kind must therefore be
 * paired with objects of the types that branch expects, and calling a method meant for another
 * role throws ClassCastException.
 */
package app.camera2;

import actions.Action;

import async.PendingResult;

import builders.QueryBuilder;
import app.core.TextHolder;

import callbacks.BundleListener;

import camera.CameraInfoSource;
import camera.CameraSettings;
import camera.CameraXInitTask;
import camera.CameraXInitializer;
import camera.CaptureResult;
import camera.FrameListener;
import camera.ImageListener;
import camera.SurfaceRequest;
import camera.SurfaceSource;

import capture.CaptureSession;

import kotlin.jvm.internal.Intrinsics;

import cleanup.EventCleaner;


import components.TraceWrapper;
import components.Traceable;

import concurrent.FutureUtils;

import config.AppConfig;

import errors.ErrorHandler;

import eventmodel.EventBuilder;

import eventstore.DropRecorder;
import eventstore.EventMetadata;
import eventstore.EventSink;
import eventstore.EventStorage;
import eventstore.EventStore;
import eventstore.StoreConfig;
import eventstore.StoredEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function2;

import futures.Completer;
import futures.ResultCallback;

import futureutils.Builder;
import futureutils.Futures;
import futureutils.ImmediateFailure;

import gl.GlChecks;
import gl.InputFormat;

import json.JsonValueParser;

import app.scroll.LambdaSwitch;

import lifecycle.Lifecycle;

import locator.ServiceLocator;

import menus.ContextProvider;

import pipeline.ConfigEntry;
import pipeline.Consumer;
import pipeline.Observer;
import pipeline.RequestHolder;

import priority.Priority;

import renderer.Renderer;

import rendering.PipelineConfig;
import rendering.PipelineHolder;
import rendering.SnapshotTask;

import rendertasks.RendererTask;

import status.DropReason;

import sync.GuardedBlock;

import tags.TagValue;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskContinuation;

import timing.TimeWindow;
import timing.TimedState;

import transport.EventQuery;
import transport.EventResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.view.MenuItem;

import androidx.camera.extensions.ExtensionsManager$Companion;

import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.H_2;
import com.google.firebase.messaging.x_2;

import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;

import io.sentry.IScope;
import io.sentry.JsonObjectReader;
import io.sentry.SentryTracer;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.IWithTransaction;
import io.sentry.ScopeCallback;
import io.sentry.u1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An instance is built for exactly one role; nothing stops a caller from invoking the other
 * interface methods, so correctness depends on only the matching method being reached.
 */
public final class MultiTaskHandler implements ResultCallback, Consumer, ContextProvider, Lifecycle, TracingStateListener, Traceable, ImageListener, GuardedBlock, CompletionListener, TaskContinuation, EventSink, FrameListener, BundleListener, Builder, IWithTransaction, ScopeCallback, u1_2 {
    // Selects which behaviour the shared callback methods run.
    public final int kind;
    /**
     * Set once in a constructor; the concrete type of this and secondary is only known from kind
     * or from the method that reads them.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Fixes kind at 13 so that attach takes the PipelineHolder branch, which starts GL renderer
     * initialisation.
     */
    public MultiTaskHandler(PipelineHolder instance, CameraSettings settings) {
        this.kind = 13;
        Map emptyMap = Collections.EMPTY_MAP;
        this.primary = instance;
        this.secondary = settings;
    }

    /**
     * Saves the picture only when getPictureRef() is false; when it is true the bundle is dropped
     * and the view is not notified.
     */
    @Override
    public void onResult(Bundle bundle) {
        PictureOptions options = (PictureOptions) this.primary;
        ExpoCameraView view = (ExpoCameraView) this.secondary;
        if (options.getPictureRef()) {
            return;
        }
        view.onPictureSaved(bundle);
    }

    /**
     * The input is ignored, since it is cast to Void. Quality and rotation come from the first
     * ConfigEntry, with defaults of 100 and 0, so the list must not be empty or get(0) throws.
     * When the capture session has no payload, the result is an already-failed future rather than
     * a thrown exception.
     */
    @Override
    public PendingResult apply(Object obj) {
        RequestHolder holder = (RequestHolder) this.primary;
        ArrayList list = (ArrayList) this.secondary;
        Void input = (Void) obj;
        H_2 messagingHolder = (H_2) holder.host;
        Integer quality = (Integer) ((ConfigEntry) list.get(0)).options.retrieve(ConfigEntry.QUALITY_OPTION, 100);
        // Fails fast with NullPointerException if the stored option is null, before it is unboxed.
        Objects.requireNonNull(quality);
        int qualityValue = quality.intValue();
        Integer rotation = (Integer) ((ConfigEntry) list.get(0)).options.retrieve(ConfigEntry.ROTATION_OPTION, 0);
        Objects.requireNonNull(rotation);
        int rotationValue = rotation.intValue();
        x_2 messagingPayload = ((CaptureSession) messagingHolder.y).session;
        if (messagingPayload != null) {
            PipelineHolder holder2 = (PipelineHolder) messagingPayload.X;
            // The snapshot task takes the resolved quality and rotation values, and its
            // resolver-based future is wrapped for the caller.
            return Futures.wrap(FutureUtils.fromResolver(new SnapshotTask(holder2, qualityValue, rotationValue)));
        }
        return new ImmediateFailure(1, new Exception("Failed to take picture: pipeline is not ready."));
    }

    @Override
    public void onSurfaceRequest(SurfaceRequest request) {
        ExpoCameraView.b((SurfaceTexture) this.primary, (ExpoCameraView) this.secondary, request);
    }

    @Override
    public void onCaptureResult(CaptureResult captureResult) {
        PipelineHolder holder = (PipelineHolder) this.primary;
        SurfaceRequest request = (SurfaceRequest) this.secondary;
        // getClass() is called only to throw NullPointerException early if primary is null.
        holder.getClass();
        InputFormat format;
        // YUV is chosen only when both conditions hold. For example, an extended range without a
        // transform still uses DEFAULT.
        if (request.rangeInfo.isExtended() && captureResult.hasTransform) {
            format = InputFormat.YUV;
        } else {
            format = InputFormat.DEFAULT;
        }

        PipelineConfig pipelineConfig = holder.config;
        // Checks that the pipeline is initialised and that this runs on its GL thread before the
        // config is changed. A call from another thread fails here instead of corrupting GL state.
        GlChecks.checkState(pipelineConfig.initState, true);
        GlChecks.checkThread(pipelineConfig.glThread);
        // Reconfigures only when the format actually changes, so repeated capture results with the
        // same format cost nothing.
        if (!(pipelineConfig.inputFormat == format)) {
            pipelineConfig.inputFormat = format;
            pipelineConfig.reconfigure(pipelineConfig.currentSurface);
        }
    }

    /**
     * The result is latched. Once finished is true, later calls return at once without refreshing
     * or advancing the state.
     */
    @Override
    public boolean isFinished() {
        TimedState state = (TimedState) this.primary;
        TimeWindow timeWindow = (TimeWindow) this.secondary;
        if (state.finished) {
            return true;
        }
        state.refresh();
        // The resolved start is written back into the window, so later calls compute the end from
        // the same start.
        long start = TimeWindow.resolveStart(state.origin, timeWindow.start);
        timeWindow.start = start;
        // Advances toward the target until start plus length; the state counts as finished when
        // advanceTo returns false. For example, a start of 100 and a length of 50 give an end of
        // 150.
        boolean finished = !state.advanceTo(state.target, start + timeWindow.length);
        state.finished = finished;
        return finished;
    }

    /**
     * Both branches clear the scope's transaction only when the given transaction is the very
     * object captured, compared by identity. A scope that has already moved on to another
     * transaction is left untouched. Kind 25 captures a SentryTracer, and every other kind
     * captures a plain ITransaction.
     */
    @Override
    public void accept(io.sentry.ITransaction scopeObserver) {
        switch (this.kind) {
            case 25:
                {
                    SentryTracer sentryHolder = (SentryTracer) this.primary;
                    IScope hub = (IScope) this.secondary;
                    sentryHolder.getClass();
                    if (scopeObserver == sentryHolder) {
                        hub.clearTransaction();
                    }
                    return;
                }
            default:
                {
                    io.sentry.ITransaction observer2 = (io.sentry.ITransaction) this.primary;
                    IScope hub2 = (IScope) this.secondary;
                    if (scopeObserver == observer2) {
                        hub2.clearTransaction();
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * With kind 15 this deletes the given event ids in one statement. Any other kind records a
     * dropped count for each map entry, keyed by the entry's string and always using the same
     * reason. Both branches return null.
     */
    @Override
    public Object execute() {
        EventCleaner callback;
        switch (this.kind) {
            case 15:
                {
                    callback = (EventCleaner) this.primary;
                    Iterable iterable = (Iterable) this.secondary;
                    EventStore store = (EventStore) (EventStorage) callback.store;
                    // Forces a NullPointerException if the store is null before any iteration
                    // starts.
                    store.getClass();
                    Iterator iterator = iterable.iterator();
                    // With an empty iterable, no statement is compiled, which avoids an empty IN
                    // list.
                    if (iterator.hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                        SQLiteStatement statement = store.getDatabase().compileStatement(sql);
                        statement.execute();
                    }
                    return null;
                }
            default:
                {
                    callback = (EventCleaner) this.primary;
                    Iterator entries = ((HashMap) this.secondary).entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        DropRecorder recorder = (DropRecorder) callback.dropRecorder;
                        int count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        // The int count is widened to long for recordDropped.
                        long droppedCount = count;
                        DropReason reason = DropReason.INVALID_PAYLOD;
                        EventStore helper = (EventStore) recorder;
                        helper.recordDropped(droppedCount, reason, key);
                    }
                    return null;
                }
        }
    }

    /**
     * Tries the narrowest number type first and falls back to long and then double. For example,
     * 3000000000 is out of int range and comes back as a Long, while 1.5 comes back as a Double.
     * If nextDouble also fails, its exception propagates.
     */
    @Override
    public Object g() {
        JsonValueParser parser = (JsonValueParser) this.primary;
        JsonObjectReader objectReader = (JsonObjectReader) this.secondary;
        // getClass() only null-checks the parser, which is otherwise unused here.
        parser.getClass();
        try {
            return objectReader.jsonReader.nextInt();
        } catch (Exception ignored) {
            Number nextNumber;
            try {
                nextNumber = objectReader.jsonReader.nextLong();
            } catch (Exception alsoIgnored) {
                nextNumber = objectReader.jsonReader.nextDouble();
            }
            return nextNumber;
        }
    }

    /**
     * Kinds 2, 4, 13 and 14 start or hand off work that will later complete the completer, and
     * return a descriptive tag string. The default kind returns whatever
     * ExtensionsManager$Companion.a produces for the context and camera info.
     */
    @Override
    public Object attach(Completer completer) throws CameraAccessException {
        Object instance;
        switch (this.kind) {
            case 2:
                instance = (CameraXInitializer) this.primary;
                Context context = (Context) this.secondary;
                Executor executor = ((CameraXInitializer) instance).executor;
                // The time is taken when the work is scheduled, not when it runs, and is passed to
                // the init task together with the completer.
                long elapsedRealtime = SystemClock.elapsedRealtime();

                executor.execute(new CameraXInitTask((CameraXInitializer) instance, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 4:
                instance = (SurfaceRequest) this.primary;
                ((AtomicReference) this.secondary).set(completer);
                // The hash code lets tags from different requests be told apart.
                return "SurfaceRequest-surface-recreation(" + instance.hashCode() + ")";
            case 13:
                {
                    instance = (PipelineHolder) this.primary;
                    CameraSettings settings = (CameraSettings) this.secondary;
                    // The renderer task receives the completer, so the returned future settles
                    // when GL initialisation on the holder finishes.
                    Map emptyMap = Collections.EMPTY_MAP;
                    ((PipelineHolder) instance).execute(new RendererTask((PipelineHolder) instance, settings, completer), new ErrorHandler(3));
                    return "Init GlRenderer";
                }
            case 14:
                {
                    instance = (Renderer) this.primary;
                    CameraSettings settings = (CameraSettings) this.secondary;
                    Map emptyMap = Collections.EMPTY_MAP;
                    ((Renderer) instance).execute(new RendererTask((Renderer) instance, settings, completer), new ErrorHandler(3));
                    return "Init GlRenderer";
                }
            default:
                instance = ExtensionsManager$Companion.a((Context) this.primary, (CameraInfoSource) this.secondary, completer);
                return instance;
        }
    }

    /**
     * Kind 10 builds a TagValue whose value depends on appConfig.kind: 0 gives targetSdkVersion, 1
     * gives minSdkVersion, 2 gives a device type, and any other kind gives the installer package.
     * An unavailable value becomes the empty string. Every other kind of this handler delegates to
     * the wrapped factory inside a trace section.
     */
    @Override
    public Object create(ServiceLocator locator) {
        switch (this.kind) {
            case 10:
                String tag = (String) this.primary;
                AppConfig appConfig = (AppConfig) this.secondary;
                String resolver;
                Context context = (Context) locator.get(Context.class);
                switch (appConfig.kind) {
                    case 0:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            resolver = String.valueOf(applicationInfo.targetSdkVersion);
                        } else {
                            resolver = "";
                        }
                        break;
                    case 1:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            resolver = String.valueOf(applicationInfo2.minSdkVersion);
                        } else {
                            resolver = "";
                        }
                        break;
                    case 2:
                        // The features are checked in a fixed order, so a device reporting several
                        // of them gets the first match: tv before watch, auto and embedded.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            resolver = "tv";
                            break;
                        } else {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                resolver = "watch";
                                break;
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                resolver = "auto";
                                break;
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                resolver = "embedded";
                                break;
                            } else {
                                resolver = "";
                                break;
                            }
                        }
                    default:
                        // getInstallerPackageName returns null when no installer is recorded, and
                        // that case maps to the empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            resolver = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        } else {
                            resolver = "";
                        }
                        break;
                }
                return new TagValue(tag, resolver);
            default:
                String sectionName = (String) this.primary;
                TraceWrapper wrapper = (TraceWrapper) this.secondary;
                try {
                    // endSection runs in finally, so the section stays balanced even when the
                    // factory throws.
                    Trace.beginSection(sectionName);
                    return wrapper.factory.create(locator);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Both branches register a callback through withTransaction that captures the primary object,
     * the hub and the captured transaction. Kind 27 uses the activity lifecycle integration, and
     * any other kind uses the gesture holder.
     */
    @Override
    public void run(IScope hub) {
        switch (this.kind) {
            case 27:
                ActivityLifecycleIntegration activityCallback = (ActivityLifecycleIntegration) this.primary;
                io.sentry.ITransaction scopeObserver = (io.sentry.ITransaction) this.secondary;
                hub.withTransaction(new io.sentry.android.core.e_2(activityCallback, hub, scopeObserver));
                return;
            default:
                io.sentry.android.core.internal.gestures.g_2 gestureHolder = (io.sentry.android.core.internal.gestures.g_2) this.primary;
                io.sentry.ITransaction scopeObserver2 = (io.sentry.ITransaction) this.secondary;
                hub.withTransaction(new Action(gestureHolder, hub, scopeObserver2, 8));
                return;
        }
    }

    /**
     * The observer argument is ignored. Each branch passes the captured primary object to the
     * captured consumer, after getClass() has null-checked it.
     */
    @Override
    public void accept(Observer observer) {
        switch (this.kind) {
            case 3:
                SurfaceSource source = (SurfaceSource) this.primary;
                Consumer consumer = (Consumer) this.secondary;
                source.getClass();
                consumer.accept(source);
                return;
            default:
                TextHolder holder = (TextHolder) this.primary;
                Consumer consumer2 = (Consumer) this.secondary;
                holder.getClass();
                consumer2.accept(holder);
                return;
        }
    }

    /**
     * The task's outcome is not inspected; the captured intent is forwarded whenever the task
     * completes.
     */
    @Override
    public void onComplete(Task task) {
        Intent intent = (Intent) this.secondary;
        ((com.google.firebase.messaging.h_2) this.primary).a(intent);
    }

    /**
     * Items with no title in the map are not forwarded, but true is still returned, so every click
     * counts as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Map titles = (Map) this.primary;
        Function2 invoker = (Function2) this.secondary;
        String title = (String) titles.get(menuItem.getItemId());
        if (title != null) {
            invoker.invoke(title, menuItem);
        }
        return true;
    }

    @Override
    public void onStateChanged(TracingState tracingState, boolean flag) {
        ReactHostImpl host = (ReactHostImpl) this.primary;
        ReactHostInspectorTarget target = (ReactHostInspectorTarget) this.secondary;
        AtomicInteger atomicInteger = ReactHostImpl.y;
        // Throws with the parameter name state if the tracing state is null.
        Intrinsics.checkNotNullParameter(tracingState, "state");

        switch (tracingState) {
            case ENABLED_IN_BACKGROUND_MODE:
            case ENABLED_IN_CDP_MODE:
                // Both enabled modes start frame recording only when the inspector flag allows it;
                // otherwise this returns without touching host.u.
                if (!InspectorFlags.getFrameRecordingEnabled()) {
                    return;
                }

                FrameTimingsObserver observer = new FrameTimingsObserver(flag, new LambdaSwitch(7, target));
                Activity currentActivity = host.b();
                // Without a current activity, the observer is given a null window.
                if (currentActivity != null) {
                    observer.setCurrentWindow(currentActivity.getWindow());
                } else {
                    observer.setCurrentWindow(null);
                }

                observer.start();

                host.u = observer;
                return;
            // Stops any running observer and then always clears the reference, so a later enable
            // starts from a fresh observer.
            case DISABLED:
                if (host.u != null) {
                    observer = host.u;
                    observer.stop();
                }

                host.u = null;
                return;
            default:
                // Reached only for an enum constant that neither branch handles.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Removes the key while holding the store object's monitor, then returns the same task, so the
     * next stage sees the original result unchanged.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.messaging.j_2 messagingStore = (com.google.firebase.messaging.j_2) this.primary;
        String key = (String) this.secondary;
        synchronized (messagingStore) {
            ((Map) messagingStore.b).remove(key);
        }
        return task;
    }

    /**
     * Fixes kind at 14 so that attach takes the Renderer branch.
     */
    public MultiTaskHandler(Renderer instance, CameraSettings settings) {
        this.kind = 14;
        Map emptyMap = Collections.EMPTY_MAP;
        this.primary = instance;
        this.secondary = settings;
    }

    /**
     * General constructor. The caller must choose a kind whose branch casts primary and secondary
     * to the types passed in.
     */
    public MultiTaskHandler(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fills one batch of up to batchSize events, then attaches their metadata. Events of the
     * query's own priority are loaded first. The remaining capacity is then filled from the other
     * priorities in enum order, and the loop stops once the batch is full. All metadata rows for
     * the loaded ids are read in one query, grouped by event id, and merged into rebuilt events in
     * place.
     */
    public Object applyQuery(Object obj) {
        EventStore store = (EventStore) this.primary;
        EventQuery query = (EventQuery) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig storeConfig = store.config;
        ArrayList<StoredEvent> events = store.loadEvents(database, query, storeConfig.batchSize);
        for (Priority priority : Priority.values()) {
            // The query's own priority was already loaded above, so it is skipped here.
            if (priority != query.priority) {
                // For example, with a batch size of 100 and 70 events loaded so far, the next
                // priority may add at most 30. If it does, remaining reaches 0 and the loop ends.
                int remaining = storeConfig.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // A copy of the query differing only in priority, so each extra load keeps the
                // same name and payload.
                QueryBuilder copy = EventQuery.builder();
                copy.setName(query.name);
                if (priority != null) {
                    copy.priority = priority;
                    copy.payload = query.payload;
                    events.addAll(store.loadEvents(database, copy.build(), remaining));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list, for example event_id IN (4,7,9), with no comma after
        // the last id.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            stringBuilder.append(events.get(i).id);
            if (i < events.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                // Creates the set for an event id on its first row.
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long storedId = storedEvent.id;
            // Events without metadata rows are kept exactly as loaded.
            if (!hashMap.containsKey(Long.valueOf(storedId))) {
                continue;
            } else {
                EventBuilder builder = storedEvent.event.toBuilder();
                for (EventMetadata eventMetadata : (Set<EventMetadata>) hashMap.get(Long.valueOf(storedId))) {
                    builder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                EventQuery eventQuery = storedEvent.query;
                EventResult result = builder.build();
                // Replacing through the iterator keeps each event at its original position in the
                // list.
                listIterator.set(new StoredEvent(storedId, eventQuery, result));
            }
        }
        return events;
    }
}
