/*
 * MultiHost is an adapter: one untyped target field, set by whichever constructor runs, backs many
 * unrelated interface methods, and each method casts target to the type it needs. It covers task
 * completion, a calendar insert intent, popup placement, a self-collapsing observer set, a
 * reference-counted cache map, fling decay physics, parcel writes of text sizes, script bundle
 * loading, fragment activity results, snapshot-free prefetch scheduling and property type
 * registration. These methods share no state beyond target. A method only works on an instance
 * whose constructor stored the matching type; any other call fails its cast with
 * ClassCastException.
 */
package app.host;

import app.calendar.FlingCalculator;
import app.calendar.FlingConstants;
import app.calendar.FlingDefaults;
import app.calendar.FlingInfo;
import app.calendar.FlingSpline;

import reflection.ClassDefinition;
import reflection.TypeArgument;
import reflection.TypeRefs;

import app.camera.PrefetchCallback;

import app.anim.DecayFloatSpec;
import app.anim.DecaySpec;
import app.anim.FloatSpec;
import app.anim.SpecProvider;

import checks.Checks;
import app.db.support.FailureChecker;

import app.modules.EventBuilder;

import app.types.RequestKeys;
import app.types.TypeRequests;
import app.types.ValueConverters;

import app.snapshot.ImageHandle;
import app.snapshot.StateSnapshot;

import app.unit.Direction;
import app.unit.LayoutConstraints;
import app.unit.PixelBounds;
import app.unit.PixelOffset;
import app.unit.ScreenDensity;
import app.unit.TextSize;
import app.unit.TextSizeType;

import app.fragments.FragmentHost;
import app.fragments.HostedFragment;
import app.fragments.LaunchedFragment;

import app.popup.PositionProvider;

import app.shared.CaptureTarget;
import app.shared.ConnectionPoolCore;

import app.anytype.AnyTypeCache;
import app.anytype.ResolveRequest;
import app.anytype.TypedConverter;

import app.scroll.ScrollPosition;
import app.scroll.ScrollState;

import app.ui.dispatch.PrefetchScheduler;

import app.config.CaptureConfigBuilder;
import app.config.ConfigOption;

import app.runtime.ValueKind;

import app.kreflect.ProjectionHolder;
import app.kreflect.PropertyRef;

import app.activity.ActivityContext;
import app.calendarform.EventFormInput;
import app.contracts.IntentContract;
import app.converters.Converter;
import app.dates.DateFormats;
import app.emoji.FixedState;
import app.emoji.LoadObserver;
import app.emojicompat.EmojiLoader;
import app.functions.Producer;
import app.futures.Completer;
import app.futures.CompleterAttacher;
import app.intrinsics.IntCounter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.jni.CppKind;
import app.keys.CacheKey;
import app.keys.SimpleCacheKey;
import app.layout.AxisPlacement;
import app.lists.ListFuture;
import app.logging.Logs;
import app.nodes.LayoutObserver;
import kotlin.Result.Failure;
import app.pooling.PooledRef;
import kotlin.reflect.KTypeProjection;
import app.properties.NamedProperty;
import app.props.ComposeProps;
import app.refs.SharedRef;
import app.result.ActivityOutcome;
import app.result.ResultCallback;
import app.scheduler.TaskScheduler;
import app.target.TargetOptions;
import app.tasks.TaskCompletion;
import app.typeinfo.RequestKey;
import app.typeinfo.TypeRequest;
import app.values.ValueObject;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.util.Log;

import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.runtime.ReactInstance;

import expo.modules.calendar.dialogs.CreateEventIntentResult;
import expo.modules.calendar.next.records.AddEventWithFormOptionsRecord;
import expo.modules.calendar.next.records.EventAvailability;
import expo.modules.calendar.next.records.RecurrenceRuleRecord;
import expo.modules.kotlin.views.ComposeFunctionHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import app.flow.Flows;
import app.flow.MutableValue;
import app.flow.StateSource;

import app.collection.ChunkHolder;
import app.collection.ScatterSets;

/**
 * Each interface method here reads target under a different assumed type, so one instance normally
 * serves only the interfaces that match its constructor.
 */
public final class MultiHost implements
        SpecProvider,
        DecaySpec,
        Sizeable,
        PositionProvider,
        Converter,
        ResultCallback,
        TypedConverter,
        JSBundleLoaderDelegate,
        CompleterAttacher,
        IntentContract {

    /**
     * Holds the delegate for every method; for the observer methods it is null when empty, the
     * single LayoutObserver when there is one, or a ChunkHolder when there are several.
     */
    public Object target;

    public MultiHost (Object target) {
        this.target = target;
    }

    /**
     * A null parse result becomes IllegalArgumentException; that exception and any parse error are
     * caught and rethrown unchanged by sneakyThrow, so checked exceptions escape without a throws
     * clause.
     */
    public static long parseTimeMillis(String str) {
        try {
            Date parse = DateFormats.isoFormat.parse(str);
            Long num = parse != null ? Long.valueOf(parse.getTime()) : null;
            if (num != null) {
                return num.longValue();
            }
            throw new IllegalArgumentException("Invalid date format");
        } catch (Throwable thrown) {
            throw MultiHost.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Leaves target null, which addObserver treats as the empty observer state.
     */
    public MultiHost () {}

    /**
     * trySetCanceled returns false once the task is already complete, so a second cancel, or a
     * cancel after a result or error, throws.
     */
    public void cancel () {
        TaskCompletion task = (TaskCompletion) this.target;
        if (task.trySetCanceled()) {
            return;
        }
        throw new IllegalStateException("Cannot cancel a completed task.");
    }

    /**
     * Completes the task inline under task.lock rather than through a try-method; the complete
     * check and the write happen under one lock, so two racing calls cannot both set an error.
     * notifyAll wakes threads waiting on the lock, and listeners run while it is still held.
     */
    public void setError (Exception e) {
        TaskCompletion task = (TaskCompletion) this.target;
        synchronized (task.lock) {
            if (task.complete) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            task.complete = true;
            task.error = e;
            task.lock.notifyAll();
            task.notifyListeners();
        }
    }

    public void setResult (Object obj) {
        TaskCompletion task = (TaskCompletion) this.target;
        if (task.trySetResult(obj)) {
            return;
        }
        throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    /**
     * Builds an insert intent for a calendar event, adding each extra only when its option is
     * present, so absent fields are left for the calendar app's own defaults.
     */
    @Override
    public Intent createIntent(ActivityContext context, Serializable serializable) {
        EventFormInput input = (EventFormInput) serializable;
        CalendarHelper helper = (CalendarHelper) this.target;
        Intrinsics.checkNotNullParameter(input, "input");
        AddEventWithFormOptionsRecord options = input.options;

        Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI);
        Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
        // A calendar id that does not parse as a long is dropped silently rather than failing the
        // intent.
        Number id = StringsKt.toLongOrNull(input.calendarId);
        if (id != null) {
            intent.putExtra("calendar_id", id.longValue());
        }
        String title = options.getTitle();
        if (title != null) {
            intent.putExtra("title", title);
        }
        Boolean allDay = options.getAllDay();
        if (allDay != null) {
            intent.putExtra("allDay", allDay.booleanValue());
        }
        String notes = options.getNotes();
        if (notes != null) {
            intent.putExtra("description", notes);
        }
        String location = options.getLocation();
        if (location != null) {
            intent.putExtra("eventLocation", location);
        }
        String startDate = options.getStartDate();
        if (startDate != null) {
            // parseTimeMillis throws on a malformed date, which aborts building the whole intent
            // instead of skipping the field.
            intent.putExtra("beginTime", parseTimeMillis(startDate));
        }
        String endDate = options.getEndDate();
        if (endDate != null) {
            intent.putExtra("endTime", parseTimeMillis(endDate));
        }
        String timeZone = options.getTimeZone();
        if (timeZone != null) {
            intent.putExtra("eventTimezone", timeZone);
        }
        EventAvailability eventAvailability = options.getAvailability();
        if (eventAvailability != null) {
            helper.getClass();
            intent.putExtra("availability", CalendarHelper.toAvailability(eventAvailability).value);
        }
        RecurrenceRuleRecord recurrenceRuleRecord = options.getRecurrenceRule();
        if (recurrenceRuleRecord != null) {
            helper.getClass();
            String rule = CalendarHelper.toRecurrenceRule(recurrenceRuleRecord).toRuleString();
            // The converted rule may produce no string, in which case no rrule extra is added.
            if (rule != null) {
                intent.putExtra("rrule", rule);
            }
        }
        // The new-task flag is added only when the option is true; false and true are the only
        // values reaching this check.
        Boolean valueOf = Boolean.valueOf(options.getStartNewActivityTask());
        if (!valueOf.booleanValue()) {
            valueOf = null;
        }
        if (valueOf != null && valueOf.booleanValue()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Offsets, sizes and the result are packed longs with x or width in the high 32 bits and y or
     * height in the low 32 bits. Example: offset (5 << 32) | 7 with anchor left 100 and top 200
     * gives left 105 and top 207 before placement.
     */
    @Override
    public long calculatePosition (
            PixelBounds anchorBounds,
            long windowSize,
            Direction layoutDirection,
            long popupContentSize) {
        PixelOffset offset = (PixelOffset) ((Producer) this.target).invoke();
        long packedOffset = offset.packed;
        int offsetX = (int) (packedOffset >> 32);
        int left = anchorBounds.left + offsetX;
        int offsetY = (int) (packedOffset & 4294967295L);
        int top = anchorBounds.top + offsetY;
        // Only the horizontal axis follows layout direction; the vertical call always passes true.
        int x = AxisPlacement.place(left, (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == Direction.Ltr);
        int y = AxisPlacement.place(top, (int) (popupContentSize & 4294967295L), (int) (windowSize & 4294967295L), true);
        // y is masked to its low 32 bits before the OR, because a negative y would otherwise
        // sign-extend and overwrite the x half.
        return (4294967295L & ((long) y)) | (((long) x) << 32);
    }

    /**
     * Grows the storage from null to one observer, then to a two-element ChunkHolder; adding an
     * observer equal to the lone existing one leaves target unchanged.
     */
    public void addObserver (LayoutObserver observer) {
        Object obj = this.target;
        if (obj == null) {
            this.target = observer;
            return;
        }
        if (obj instanceof ChunkHolder) {
            ((ChunkHolder) obj).add(observer);
        } else if (!obj.equals(observer)) {
            LayoutObserver existing = (LayoutObserver) obj;
            ChunkHolder empty = ScatterSets.empty;
            ChunkHolder set = new ChunkHolder(2);
            set.put(existing);

            set.put(observer);
            this.target = set;
        }
    }

    /**
     * The map is copied and cleared under the lock, then each reference is closed outside it, so
     * close work never runs while holding this monitor; null values are skipped.
     */
    public void closeAll() {
        ArrayList arrayList;

        int i;

        synchronized (this) {
            arrayList = new ArrayList(((HashMap) this.target).values());
            ((HashMap) this.target).clear();
        }
        for (i = 0; i < arrayList.size(); i++) {
            SharedRef ref = (SharedRef) arrayList.get(i);
            if (ref != null) {
                ref.close();
            }
        }
    }

    @Override
    public CppKind cppKind() {
        return CppKind.MAP;
    }

    /**
     * Unwraps the entry's reference and measures its value with the Sizeable stored by the
     * two-argument constructor.
     */
    @Override
    public int sizeOf(Object obj) {
        CacheEntry entry = (CacheEntry) obj;
        return ((Sizeable) this.target).sizeOf(entry.reference.get());
    }

    @Override
    public Object parseResult(Serializable serializable, int resultCode, Intent intent) {
        EventFormInput input = (EventFormInput) serializable;
        return new CreateEventIntentResult(null, 1, null);
    }

    @Override
    public float absVelocityThreshold() {
        return 0.0f;
    }

    /**
     * The index is ignored; every position gets the same decay spec from target.
     */
    @Override
    public FloatSpec get (int i) {
        return (DecayFloatSpec) this.target;
    }

    /**
     * Only one completer may ever be attached; a second call fails checkState. The returned string
     * is a label naming this host.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        ListFuture future = (ListFuture) this.target;
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * A null input converts to null instead of reaching ValueConverters.
     */
    @Override
    public Object convert (Object obj) {
        ValueObject valueObject = (ValueObject) obj;
        if (valueObject != null) {
            return ValueConverters.convert(valueObject, (ClassDefinition) this.target);
        }
        return null;
    }

    /**
     * Progress is elapsed milliseconds over the fling duration, and a zero duration jumps straight
     * to progress 1. Example: duration 500 ms and 250,000,000 ns played give 250 ms and progress
     * 0.5, so the result is initialValue plus the signed distance times the spline's distance
     * coefficient at 0.5.
     */
    @Override
    public float valueFromNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) this.target).flingInfo(initialVelocity);
        long duration = info.duration;
        float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float distance = info.distance;
        return Math.signum(info.initialVelocity) * distance * FlingSpline.sample(progress).distanceCoefficient + initialValue;
    }

    public void writeByte2 (byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    @Override
    public long durationNanos(float initialVelocity) {
        // The exponential gives milliseconds, which are truncated to a whole long before scaling
        // by 1,000,000 to nanoseconds, so sub-millisecond precision is lost.
        return (long) (Math.exp(((FlingCalculator) this.target).splineDeceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0d)) * 1000.0d) * 1000000;
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean z) {
        Intrinsics.checkNotNullParameter(assetManager, "assetManager");
        Intrinsics.checkNotNullParameter(assetURL, "assetURL");
        ReactInstance reactInstance = (ReactInstance) this.target;
        // The asset URL is recorded as the source URL before loading, so the load sees it already
        // set.
        reactInstance.a_2.y.set(assetURL);
        ReactInstance.a(reactInstance, assetManager, assetURL);
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean z) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(sourceURL, "sourceURL");
        ReactInstance reactInstance = (ReactInstance) this.target;
        // The source URL, not the file name, is what gets recorded.
        reactInstance.a_2.y.set(sourceURL);
        ReactInstance.b(reactInstance, fileName, sourceURL);
    }

    @Override
    public void loadSplitBundleFromFile(String fileName, String sourceURL) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(sourceURL, "sourceURL");
        // Unlike the other two loaders, a split bundle leaves the recorded source URL unchanged.
        ReactInstance.b((ReactInstance) this.target, fileName, sourceURL);
    }

    public void writeFloat2 (float f) {
        ((Parcel) this.target).writeFloat(f);
    }

    /**
     * Results are matched to launches last-in-first-out: pollLast takes the most recent launch
     * record and removes it even if its fragment is gone. With no record, the result is logged and
     * dropped.
     */
    @Override
    public void onResult (Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        FragmentHost host = (FragmentHost) this.target;
        LaunchedFragment launched = host.launchedFragments.pollLast();
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launched.who;
        int requestCode = launched.requestCode;

        // The fragment is looked up by its who string, so a fragment recreated under the same who
        // still receives the result.
        HostedFragment fragment = host.store.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, outcome.resultCode, outcome.data);
        }
    }

    @Override
    public float targetValue(float initialValue, float initialVelocity) {
        FlingCalculator calculator = (FlingCalculator) this.target;
        double deceleration = calculator.splineDeceleration(initialVelocity);
        double rate = FlingConstants.decelerationRate;
        double coefficient = calculator.friction * calculator.physicalCoefficient;
        // The distance is exp(rate / (rate - 1) * deceleration) scaled by friction times the
        // physical coefficient from the density constructor.
        float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient);
        // signum of a zero velocity is zero, so a fling with no velocity stays at initialValue.
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public float velocityFromNanos(long playTimeNanos, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) this.target).flingInfo(initialVelocity);
        long duration = info.duration;
        // Uses the same progress rule as valueFromNanos, with zero duration mapping to progress 1.
        float velocityCoefficient = FlingSpline.sample(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
        // Coefficient times distance over duration gives units per millisecond, and the factor
        // 1000 turns that into units per second.
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0F;
    }

    /**
     * Writes a mode byte of 0, 1 or 2 chosen by the unit type. The magnitude float follows only
     * when the unit type is not the unspecified one, so a reader must decide from the mode whether
     * a float comes next.
     */
    public void writeMode (long textSize) {
        long type = TextSize.unitType(textSize);
        boolean unspecified = TextSizeType.matches(type, 0L);

        int mode = 0;
        if (!unspecified) {
            if (TextSizeType.matches(type, 4294967296L)) {
                mode = 1;
            } else if (TextSizeType.matches(type, 8589934592L)) {
                mode = 2;
            }
        }

        writeByte2((byte) mode);
        if (!TextSizeType.matches(TextSize.unitType(textSize), 0L)) {
            writeFloat2(TextSize.magnitude(textSize));
        }
    }

    /**
     * On a hit, returns a clone of a still-valid reference, which the caller owns and must close.
     * A closed entry is evicted, logged and reported as null, and a missing key also yields null.
     * Both this and the reference are locked while validity is checked.
     */
    public synchronized SharedRef acquire (SimpleCacheKey key) {
        SharedRef result;
        SharedRef ref = (SharedRef) ((HashMap) this.target).get(key);
        if (ref != null) {
            synchronized (ref) {
                if (SharedRef.isValid(ref)) {
                    return SharedRef.cloneOf(ref);
                }
                ((HashMap) this.target).remove(key);
                Logs.warn(MultiHost.class, "Found closed reference %d for key %s (%d)",
                        new Object[]{Integer.valueOf(System.identityHashCode(ref)),
                                key.keyString, Integer.valueOf(System.identityHashCode(key))});
            }
            result = null;
        } else {
            result = ref;
        }
        return result;
    }

    /**
     * Returns a state that is already true when the loader reports state 1. Otherwise returns a
     * false state and registers a LoadObserver holding that state and this host with the loader.
     */
    public StateSource createFuture() {

        EmojiLoader loader = EmojiLoader.get();
        if (loader.loadState() == 1) {
            return new FixedState(true);
        }

        MutableValue state = Flows.stateOf(Boolean.FALSE);
        loader.registerCallback(new LoadObserver(state, this));
        return state;
    }

    @Override
    public void setSourceURLs(String deviceURL, String remoteURL) {
        Intrinsics.checkNotNullParameter(deviceURL, "deviceURL");
        Intrinsics.checkNotNullParameter(remoteURL, "remoteURL");
        ((ReactInstance) this.target).a_2.y.set(deviceURL);
    }

    /**
     * target becomes the Sizeable that sizeOf delegates to.
     */
    public MultiHost(CountingCache cache, Sizeable sizeable) {
        this.target = sizeable;
    }

    public synchronized void logSize() {
        Logs.trace("Count = %d", ((HashMap) this.target).size(), MultiHost.class);
    }

    /**
     * Builds the FlingCalculator that every fling method reads, scaling its physical coefficient
     * by the screen density.
     */
    public MultiHost (ScreenDensity density) {
        FlingCalculator calculator = new FlingCalculator();
        calculator.friction = FlingDefaults.friction;
        calculator.physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        this.target = calculator;
    }

    /**
     * Registers the property under its name with two resolve requests, one for
     * ComposeFunctionHolder of ComposeProps and one for Int, then returns a NamedProperty of the
     * same name. Each request comes from AnyTypeCache keyed by class and a false flag. On a miss
     * it is built here and not stored back.
     */
    public Object defineProperty (PropertyRef property) {
        Object o;
        Object o2;

        Intrinsics.checkNotNullParameter(property, "property");
        EventBuilder builder = (EventBuilder) this.target;
        String name = property.getName();
        Pair pair = new Pair(Reflection.getOrCreateKotlinClass(ComposeFunctionHolder.class), Boolean.FALSE);
        ResolveRequest resolveRequest = AnyTypeCache.entries.get(pair);
        if (resolveRequest == null) {
            try {
                TypeRequest typeRequest = TypeRequests.of(TypeRefs.of(ComposeFunctionHolder.class, false,
                        Arrays.asList(new TypeArgument[]{TypeRefs.classOf(ComposeProps.class)})));
                o2 = new RequestKey(typeRequest, ValueKind.FUNCTION_HOLDER);
            } catch (Throwable th) {
                // Any throwable while building the key becomes a Failure object instead of
                // propagating.
                o2 = FailureChecker.createFailure(th);
            }
            // A Failure is mapped to null, which routes to the fallback key built from the
            // reflected Kotlin type.
            RequestKey requestKey = (RequestKey) (o2 instanceof Failure ? null : o2);
            if (requestKey == null) {
                ProjectionHolder holder = ProjectionHolder.instance;
                requestKey = RequestKeys.fallback(Reflection.typeOf(ComposeFunctionHolder.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(ComposeProps.class))));
            }
            resolveRequest = new ResolveRequest(requestKey, null);
        }
        Pair pair2 = new Pair(Reflection.getOrCreateKotlinClass(Integer.class), Boolean.FALSE);
        ResolveRequest resolveRequest2 = AnyTypeCache.entries.get(pair2);
        if (resolveRequest2 == null) {
            try {
                TypeRequest typeRequest2 = TypeRequests.of(TypeRefs.INT);
                o = new RequestKey(typeRequest2, ValueKind.INT);
            } catch (Throwable th2) {
                o = FailureChecker.createFailure(th2);
            }
            RequestKey requestKey2 = (RequestKey) (o instanceof Failure ? null : o);
            if (requestKey2 == null) {
                requestKey2 = RequestKeys.fallback(Reflection.typeOf(int.class));
            }
            resolveRequest2 = new ResolveRequest(requestKey2, null);
        }
        builder.registerProperty(name, new ResolveRequest[]{resolveRequest, resolveRequest2});
        return new NamedProperty(property.getName());
    }

    /**
     * Removal happens under the lock, while detach and close run outside it; finally guarantees
     * close even when detach throws. A missing key is a no-op.
     */
    public void removeAndClose(CacheKey key) {
        SharedRef ref = null;
        synchronized (this) {
            SharedRef removed = (SharedRef) ((HashMap) this.target).remove(key);
            if (removed != null) {
                ref = removed;
            } else {
                return;
            }
        }
        try {
            ref.detach();
        } finally {
            ref.close();
        }
    }

    /**
     * Rejects an invalid newRef, and does nothing if the key has no entry. It clones the pooled
     * resource of both references to compare their values, and drops the entry only when both
     * clones return the identical object. Every path closes both clones and oldRef, including when
     * get throws, and the size is logged only after a removal.
     */
    public synchronized void replaceEntry(CacheKey key, SharedRef newRef) {
        if (!SharedRef.isValid(newRef)) {
            throw new IllegalArgumentException();
        }
        SharedRef oldRef = (SharedRef) ((HashMap) this.target).get(key);
        if (oldRef == null) {
            return;
        }

        PooledRef h1 = PooledRef.cloneOrNull(oldRef.resource);
        PooledRef h2 = PooledRef.cloneOrNull(newRef.resource);

        // If either resource cannot be cloned, the values are not compared and the entry stays in
        // the map.
        if (h1 == null || h2 == null) {
            PooledRef.closeSafely(h2);
            PooledRef.closeSafely(h1);
            oldRef.close();
        } else {
            // The entry is dropped only when both references point at the same underlying value
            boolean removed = false;
            try {
                Object pOld = h1.get();
                Object pNew = h2.get();
                if (pOld == pNew) {
                    ((HashMap) this.target).remove(key);
                    removed = true;
                }
            } catch (Throwable th) {
                PooledRef.closeSafely(h2);
                PooledRef.closeSafely(h1);
                oldRef.close();
                throw th;
            }
            PooledRef.closeSafely(h2);
            PooledRef.closeSafely(h1);
            oldRef.close();

            if (removed) {
                logSize();
            }
        }
    }

    /**
     * Reverses addObserver: a matching lone observer empties target, and a ChunkHolder that
     * shrinks to zero or one element is replaced by null or by its remaining element.
     */
    public void removeObserver (LayoutObserver observer) {
        Object obj = this.target;
        if (Intrinsics.areEqual(obj, observer)) {
            this.target = null;
        } else if (obj instanceof ChunkHolder) {
            ChunkHolder chunk = (ChunkHolder) obj;
            chunk.remove(observer);
            int size = chunk.size;
            if (size == 0) {
                this.target = null;
            } else if (size == 1) {
                // Collapse to the single remaining element by scanning the metadata groups for a full slot
                Object[] elements = chunk.elements;
                long[] metadata = chunk.metadata;
                // Each metadata long packs eight one-byte slot markers, and a marker below 128
                // marks a full slot, so the element index is the group times 8 plus the byte
                // position.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        long slot = metadata[i];
                        // Groups that fail this mask test are skipped without a byte-by-byte scan.
                        if ((((~slot) << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before lastIndex and to 7 for the
                            // group at lastIndex. Example: i equal to lastIndex gives ~0 = -1,
                            // shifted to 1, so only seven bytes are examined.
                            int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                            for (int j = 0; j < bitCount; j++) {
                                if (((255 & slot) < 128 ? 1 : 0) != 0) {
                                    this.target = elements[(i << 3) + j];
                                    return;
                                }
                                slot >>= 8;
                            }
                            if (bitCount != 8) {
                                break;
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                // Reached when no full slot was found even though the size was 1.
                throw new NoSuchElementException("The ScatterSet is empty");
            }
        }
    }

    /**
     * Schedules a prefetch for each (index, constraints) pair the current scroll position reports
     * for count. All callbacks share one IntCounter that starts at 1. With no position, an empty
     * list is returned.
     */
    public ArrayList collectItems(int count) {
        ArrayList arrayList = new ArrayList();
        ScrollState state = (ScrollState) this.target;
        StateSnapshot snapshot = ImageHandle.current();
        Function1 function = snapshot != null ? snapshot.readObserver() : null;
        // Reads run with the snapshot's read observer suspended, so reading positionState
        // registers no dependency; finally restores the previous snapshot even if scheduling
        // throws.
        StateSnapshot previous = ImageHandle.makeCurrentNonObservable(snapshot);
        try {
            ScrollPosition position = state.usesFixedPosition ? state.fixedPosition : (ScrollPosition) state.positionState.getValue();
            if (position != null) {
                IntCounter counter = new IntCounter();
                counter.value = 1;
                List items = (List) position.itemsAt.invoke(count);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Pair pair = (Pair) items.get(i);
                    PrefetchScheduler scheduler = state.prefetcher;
                    int intValue = ((Number) pair.getFirst()).intValue();
                    long constraints = ((LayoutConstraints) pair.getSecond()).packed;
                    io.sentry.internal.debugmeta.c_2 debugMeta = ScrollState.debugMeta;
                    arrayList.add(scheduler.schedule(intValue, constraints, false, new PrefetchCallback(null, counter, items, count, position)));
                }
            }
            return arrayList;
        } finally {
            ImageHandle.restoreNonObservable(snapshot, previous, function);
        }
    }

    /**
     * The kind code picks the target. Case 14 gives a LinkedHashMap, which the HashMap casts in
     * the cache methods accept, and 24 gives the TaskCompletion used by cancel, setError and
     * setResult. Any unlisted code gets a ConcurrentHashMap.
     */
    public MultiHost(int kind) {
        switch (kind) {
            case 14:
                this.target = new LinkedHashMap<>();
                return;
            case 15:
                {
                    CaptureConfigBuilder config = CaptureConfigBuilder.create();
                    this.target = config;
                    ConfigOption targetClassOption = TargetOptions.targetClass;
                    Class targetClass = (Class) config.retrieveOption(targetClassOption, null);
                    // A target class already configured must be CaptureTarget itself; any other
                    // class throws before the option is overwritten.
                    if (targetClass != null && !targetClass.equals(CaptureTarget.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                    }
                    config.insertOption(targetClassOption, CaptureTarget.class);
                    ConfigOption targetNameOption = TargetOptions.targetName;
                    // A missing target name gets a default built from the canonical class name and
                    // a random UUID, so each config is named uniquely.
                    if (config.retrieveOption(targetNameOption, null) == null) {
                        config.insertOption(targetNameOption, CaptureTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
                    }
                    return;
                }
            case 17:
                {
                    Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                    ConnectionPoolCore pool = new ConnectionPoolCore(TaskScheduler.shared);
                    this.target = pool;
                    return;
                }
            case 21:
                this.target = new LinkedHashSet<>();
                return;
            case 24:
                this.target = new TaskCompletion();
                return;
            default:
                this.target = new ConcurrentHashMap<>();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so any Throwable is thrown as is. The declared
        // return type lets callers write throw sneakyThrow(...) so the compiler sees that branch
        // end.
        throw (T) thrown;
    }
}
