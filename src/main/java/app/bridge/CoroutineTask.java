/*
 * Runs one of twenty-three small coroutine bodies, chosen by switchIndex. The bodies cover
 * crop-view result delivery, preference and telemetry writes, a blocking image load, time-picker
 * and date-range updates, launching groups of sibling coroutines, MediaStore and calendar
 * content-provider queries and updates, and rewriting assets' relative_path into an album folder.
 * A caller builds an instance through a constructor that fixes switchIndex and the captured
 * values. invoke then calls create, which copies those values into a fresh instance and, for
 * bodies that take the lambda argument, stores that argument in result. invokeSuspend then runs
 * the selected body. No body returns COROUTINE_SUSPENDED, so each finishes within a single
 * invokeSuspend call and returns Unit or a computed value.
 */
package app.bridge;

import app.assets.MediaAsset;
import app.assets.MediaUris;
import app.binding.Binding;
import app.binding.ScopedBlock;
import app.calendar.CalendarSource;
import app.camera.CaptureCoroutine;
import app.collections.CollectionUtils;
import app.collections.CursorSequence;
import app.contentio.ContentWriter;
import app.core.Holder;
import app.cursors.CursorIterator;
import app.cursors.CursorValues;
import app.db.support.RecordFactory;
import app.downsample.DownsampleMode;
import app.downsample.DownsampleModes;
import app.downsample.ScaleTransform;
import app.errors.NullCursorException;
import app.flags.FlagState;
import app.imageloading.ImageLoader;
import app.imagerequest.OptionSet;
import app.imagerequest.RequestOptionsBase;
import app.jobs.TaskLambda;
import app.lifecycle.Lifecycle;
import app.medialibrary.MediaLibraryException;
import app.mediasource.MediaSource;
import app.mediastore.MediaStoreUris;
import app.mediatype.MediaTypeResolver;
import app.picker.RangeStore;
import app.picker.TimePickerInput;
import app.picker.TimeSetter;
import app.pipeline.InvalidateRunnable;
import app.pipeline.Pipeline;
import app.pipeline.StepTask;
import app.prefs.PrefKey;
import app.prefs.PrefsEditor;
import app.query.QueryBuilder;
import app.queryargs.QueryArgs;
import app.repo.Repository;
import app.scheduling.Scheduler;
import app.sorting.ColumnFormatter;
import app.strings.StringConcat;
import app.tasks.BatchGroup;
import app.tasks.BatchStep;
import app.tasks.TaskGroup;
import app.tasks.TaskStep;
import app.telemetry.otlp.TelemetryScheduler;
import app.tint.TintOptions;
import app.worker.WorkerCompanion;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.calendar.domain.attendee.records.Attendee;
import expo.modules.calendar.domain.calendar.records.input.CalendarUpdateInput;
import expo.modules.calendar.domain.calendar.records.input.NewCalendarInput;
import expo.modules.image.records.ImageLoadOptions;
import expo.modules.medialibrary.next.objects.wrappers.MediaType;
import expo.modules.observe.ObservabilityBackgroundWorker;
import expo.modules.ui.DatePickerResult;
import expo.modules.ui.state.ObservableState;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Several suspend lambda bodies merged into one class; switchIndex selects the body that runs.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Fixed at construction and copied by create, so the fresh instance runs the same body. Values 0
   * to 21 have their own cases; create maps anything else to 22, which invokeSuspend handles in
   * its default branch.
   */
  public final int switchIndex;
  /**
   * Not final because it has two roles. Some bodies store a receiver captured at construction
   * here; for others, create writes the lambda argument (usually a CoroutineScope, a PrefsEditor
   * for index 2, a String for index 8) after construction.
   */
  public Object result;
  /**
   * First captured value; its type depends on switchIndex and is restored by the casts in create
   * and invokeSuspend.
   */
  public final Object capturedA;
  /**
   * Second captured value; like capturedA, its type is known only through the cast for the current
   * switchIndex.
   */
  public final Object capturedB;

  /**
   * Used only for the image-load body (index 4). result here is the model handed to the image
   * request, and capturedB holds the ImageLoadOptions inside a Holder.
   */
  public CoroutineTask(ReactApplicationContext context, Object obj, Holder holder, Continuation completion) {
    super(2, completion);
    // Hard-wired to index 4 because this constructor has no switchIndex parameter, unlike the two
    // generic constructors below.
    this.switchIndex = 4;
    this.capturedA = context;
    this.result = obj;
    this.capturedB = holder;
  }

  /**
   * Builds the instance that actually runs, restoring the captured values with casts typed for
   * each index. Two patterns are used. Bodies that act on the lambda argument (0, 1, 2, 7, 8, 10,
   * 11, 12, 14, 15 and the default) use the two-value constructor and then set result to value.
   * The others pass their stored result through as the receiver and ignore value, so for them the
   * scope passed to invoke is never read.
   */
  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (this.switchIndex) {
        case 0:
            {
                CoroutineTask task = new CoroutineTask((ViewRef) capturedA, (Builder) capturedB, completion, 0);
                task.result = value;
                return task;
            }
        case 1:
            {
                CoroutineTask task = new CoroutineTask((ViewHolder) capturedA, (CropResult) capturedB, completion, 1);
                task.result = value;
                return task;
            }
        case 2:
            {
                CoroutineTask task = new CoroutineTask((PrefKey) capturedA, (Long) capturedB, completion, 2);
                task.result = value;
                return task;
            }
        // The Context stored in result is forwarded as-is, so the CoroutineScope passed in value
        // plays no part in this body.
        case 3:
            // The stored Context moves into result of the new instance, where the telemetry body
            // reads it.
            return new CoroutineTask((Context) result, (String) capturedA, (String) capturedB, completion, 3);
        case 4:
            // Reuses the dedicated index-4 constructor, which keeps the same load model rather
            // than taking value.
            return new CoroutineTask((ReactApplicationContext) capturedA, result, (Holder) capturedB, completion);
        case 5:
            return new CoroutineTask((Long) result, (TimePickerInput) capturedA, (Function1) capturedB, completion, 5);
        case 6:
            return new CoroutineTask((RangeStore) result, (Long) capturedA, (Long) capturedB, completion, 6);
        case 7:
            {
                CoroutineTask task = new CoroutineTask((Repository) capturedA, (Binding) capturedB, completion, 7);
                task.result = value;
                return task;
            }
        case 8:
            {
                CoroutineTask task = new CoroutineTask((ObservableState) capturedA, (ObservableState) capturedB, completion, 8);
                task.result = value;
                return task;
            }
        case 9:
            return new CoroutineTask((List) result, (String) capturedA, (ReactApplicationContext) capturedB, completion, 9);
        case 10:
            {
                CoroutineTask task = new CoroutineTask((Pipeline) capturedA, (Repository) capturedB, completion, 10);
                task.result = value;
                return task;
            }
        case 11:
            {
                CoroutineTask task = new CoroutineTask((Scheduler) capturedA, (Repository) capturedB, completion, 11);
                task.result = value;
                return task;
            }
        case 12:
            {
                CoroutineTask task = new CoroutineTask((ContentResolver) capturedA, (String) capturedB, completion, 12);
                task.result = value;
                return task;
            }
        case 13:
            return new CoroutineTask((FlagState) result, (TimeSetter) capturedA, (TimePickerInput) capturedB, completion, 13);
        case 14:
            {
                CoroutineTask task = new CoroutineTask((TaskGroup) capturedA, (Lifecycle) capturedB, completion, 14);
                task.result = value;
                return task;
            }
        case 15:
            {
                CoroutineTask task = new CoroutineTask((BatchGroup) capturedA, (Lifecycle) capturedB, completion, 15);
                task.result = value;
                return task;
            }
        case 16:
            return new CoroutineTask((Bitmap) result, (ImageLoader) capturedA, (ImageView) capturedB, completion, 16);
        case 17:
            return new CoroutineTask((ContentResolver) result, (Uri) capturedA, (Attendee) capturedB, completion, 17);
        case 18:
            return new CoroutineTask((QueryBuilder) result, (ContentResolver) capturedA, (String[]) capturedB, completion, 18);
        case 19:
            return new CoroutineTask((QueryArgs) result, (ContentResolver) capturedA, (String[]) capturedB, completion, 19);
        case 20:
            return new CoroutineTask((CalendarSource) result, (Uri) capturedA, (NewCalendarInput) capturedB, completion, 20);
        case 21:
            return new CoroutineTask((CalendarSource) result, (Uri) capturedA, (CalendarUpdateInput) capturedB, completion, 21);
        // Any index not matched above lands here and is rebuilt as 22, so index 22 and any larger
        // index share the media-type query body.
        default:
            {
                CoroutineTask task = new CoroutineTask((MediaSource) capturedA, (MediaType) capturedB, completion, 22);
                task.result = value;
                return task;
            }
    }
  }

  /**
   * Entry point the coroutine machinery calls with the lambda's two arguments. It creates a fresh
   * instance through create and runs it at once with Unit as the resume value. Indices 0, 1, 2, 3,
   * 5, 6, 8, 9, 10, 13 and 16 discard the body's value and return Unit. The rest return what
   * invokeSuspend produced: a Job, a Drawable, a List, a Cursor, a Uri or an Integer.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.switchIndex) {
        case 0:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 1:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 2:
            {
                // The first argument for index 2 is a PrefsEditor rather than a scope; the body
                // writes to it directly.
                CoroutineTask task = (CoroutineTask) create((PrefsEditor) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 3:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 4:
            // Returns the loaded Drawable from the blocking load rather than Unit.
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 5:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 6:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 7:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 8:
            {
                // Index 8 receives the new text as a String, not a scope.
                CoroutineTask task = (CoroutineTask) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 9:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 10:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 11:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 12:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 13:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 14:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 15:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 16:
            {
                CoroutineTask task = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        case 17:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 18:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 19:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 20:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        case 21:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        default:
            return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  /**
   * Runs the body chosen by switchIndex. Each case first calls ResultKt.throwOnFailure, so a
   * resume value that carries a failure is thrown before any work starts. Casts of result,
   * capturedA and capturedB follow the same per-index typing as create. Any Throwable escaping a
   * case goes through rethrow unchanged.
   */
  @Override
  public final Object invokeSuspend(Object objectObj) {
    try {
        switch (this.switchIndex) {
            case 0:
                {
                    // The crop outcome: an optional uri, error, sample size and bitmap.
                    Builder outcome = (Builder) capturedB;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    boolean handled = false;
                    // The outcome is delivered only when the scope is still active and the view
                    // reference still yields a view. In every other case handled stays false and
                    // the bitmap is recycled below. For example, a scope cancelled before this
                    // point recycles the bitmap instead of touching the view.
                    if (CoroutineScopeKt.isActive((CoroutineScope) result)) {
                        CropImageView view = ((ViewRef) capturedA).ref.get();
                        if (view != null) {
                            // Throws if outcome is null, before any view state changes.
                            Intrinsics.checkNotNullParameter(outcome, "result");
                            view.X0 = null;
                            view.h();
                            ImageHandle handle = view.N0;
                            // With no handle set, the outcome is dropped but still counts as
                            // handled, so the bitmap is not recycled here.
                            if (handle != null) {
                                Uri uri = outcome.uri;
                                Exception error = outcome.error;
                                // getCropPoints is only used for its null check below; the rect
                                // and rotation getters are called for no value the body keeps.
                                float[] cropPoints = view.getCropPoints();
                                view.getCropRect();
                                view.getWholeImageRect();
                                view.getRotatedDegrees();
                                int sampleSize = outcome.sampleSize;
                                Intrinsics.checkNotNullParameter(cropPoints, "cropPoints");
                                ((CropImageActivity) handle).C(uri, error, sampleSize);
                            }
                            handled = true;
                        }
                    }
                    // Frees the bitmap nobody will display. Without this, a cancelled scope or a
                    // released view would leave the bitmap's pixel memory held until garbage
                    // collection.
                    if (!handled) {
                        Bitmap bitmap = outcome.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The loaded-image result: error, sample size, offsets, bitmap, uri and crop
                    // rect.
                    CropResult cropResult = (CropResult) capturedB;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    boolean handled = false;
                    // Same gating as index 0. The result is applied only when the scope is active
                    // and the view is still reachable; otherwise the bitmap is recycled.
                    if (CoroutineScopeKt.isActive((CoroutineScope) result)) {
                        CropImageView view = ((ViewHolder) capturedA).ref.get();
                        if (view != null) {
                            Intrinsics.checkNotNullParameter(cropResult, "result");
                            view.W0 = null;
                            view.h();
                            Exception error = cropResult.error;
                            // On success the sample size and offsets are stored on the view before
                            // f is given the bitmap. On error the view keeps its previous image.
                            if (error == null) {
                                int sampleSize = view.v0 = cropResult.sampleSize;
                                view.x0 = cropResult.offsetX;
                                view.y0 = cropResult.offsetY;
                                view.f(cropResult.bitmap, 0, cropResult.uri, cropResult.cropRect, sampleSize);
                            }
                            // With no host, the view still takes the image, but none of the
                            // activity steps below run.
                            CropHost host = view.M0;
                            if (host != null) {
                                Uri uri = cropResult.uri;
                                CropImageActivity activity = (CropImageActivity) host;
                                // Throws if the result carries a null uri, even on the error path
                                // that follows.
                                Intrinsics.checkNotNullParameter(uri, "uri");
                                if (error == null) {
                                    CropOptions options = activity.J0;
                                    // The options field is checked separately before each of the
                                    // three reads. If it was never assigned, each read throws
                                    // UninitializedPropertyAccessException naming
                                    // cropImageOptions.
                                    if (options == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    Rect rect = options.cropRect;
                                    // A configured crop rect is applied only when the activity's
                                    // crop view exists; otherwise it is skipped.
                                    if (rect != null) {
                                        CropImageView cropView = activity.K0;
                                        if (cropView != null) {
                                            cropView.setCropRect(rect);
                                        }
                                    }
                                    CropOptions rotationOptions = activity.J0;
                                    if (rotationOptions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    int rotation = rotationOptions.rotation;
                                    // Only positive rotations are applied, so zero or negative
                                    // values leave the view's rotation unchanged. For example, 90
                                    // is applied and -90 is ignored.
                                    if (rotation > 0) {
                                        CropImageView cropView = activity.K0;
                                        if (cropView != null) {
                                            cropView.setRotatedDegrees(rotation);
                                        }
                                    }
                                    CropOptions progressOptions = activity.J0;
                                    if (progressOptions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    if (progressOptions.showProgress) {
                                        activity.z();
                                    }
                                } else {
                                    // On error the activity receives a null uri and a fixed sample
                                    // size of 1 instead of the result's.
                                    activity.C(null, error, 1);
                                }
                            }
                            handled = true;
                        }
                    }
                    // Recycles the bitmap when the view was gone or the scope inactive, mirroring
                    // index 0.
                    if (!handled) {
                        Bitmap bitmap = cropResult.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Stores the Long in capturedB under the PrefKey in capturedA, through the
                    // editor passed as the lambda argument.
                    ResultKt.throwOnFailure(objectObj);
                    ((PrefsEditor) result).set((PrefKey) capturedA, (Long) capturedB);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Any Exception during scheduling is logged and swallowed, so the body still
                    // returns Unit.
                    try {
                        WorkerCompanion companion = ObservabilityBackgroundWorker.r0;
                        Context context = (Context) result;
                        // A null Context throws NullPointerException here. Because that is an
                        // Exception, it reaches the catch below and is logged like any scheduling
                        // failure.
                        Intrinsics.checkNotNull(context);
                        TelemetryScheduler.schedule(context, (String) capturedA, (String) capturedB);
                    } catch (Exception e) {
                        // Logs under tag EasObserve with the exception attached, so the stack
                        // trace stays in the log.
                        Log.e("EasObserve", "Failed to schedule background dispatch", e);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Requests the model in result as a Drawable, using the React context passed
                    // to the index-4 constructor.
                    RequestOptionsBase request = com.bumptech.glide.Glide.with((ReactApplicationContext) capturedA).as(Drawable.class).load(result);
                    request.getClass();
                    DownsampleMode mode = DownsampleModes.DEFAULT;
                    // Applies a ScaleTransform and sets scaleOnly on the returned request before
                    // it is used as a RequestBuilder.
                    RequestOptionsBase scaled = request.scaleTransform(new ScaleTransform());
                    scaled.scaleOnly = true;
                    com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) scaled;
                    // The options object is read from the Holder at run time, not at construction,
                    // so it must be set before the body runs.
                    ImageLoadOptions options = (ImageLoadOptions) ((Holder) capturedB).value;
                    Number tintColor = options.getTintColor();
                    // A tint is added only when a tint color is present. For example, a color of
                    // 0xFF0000 is stored as the Integer under TintOptions.COLOR, while null adds
                    // no option.
                    if (tintColor != null) {
                        int intValue = tintColor.intValue();
                        builder = builder.apply(new OptionSet().set(TintOptions.COLOR, Integer.valueOf(intValue)));
                        Intrinsics.checkNotNullExpressionValue(builder, "apply(...)");
                    }
                    // submit starts the load at the option's maximum size, and get blocks the
                    // running thread until the Drawable is ready or the load fails. That failure
                    // propagates out through rethrow.
                    return builder.submit(options.getMaxWidth(), options.getMaxHeight()).get();
                }
            case 5:
                {
                    TimePickerInput input = (TimePickerInput) capturedA;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Starts from the current time, then moves to the given instant when one is
                    // supplied.
                    Calendar calendar = Calendar.getInstance();
                    // Non-lenient, so an out-of-range hour or minute from the input throws
                    // IllegalArgumentException when getTime computes the instant, instead of
                    // rolling over into the next day.
                    calendar.setLenient(false);
                    Long value = (Long) result;
                    // With a null start instant the date stays today. For example, input 14:30
                    // yields today at 14:30, with seconds and milliseconds taken from the current
                    // time.
                    if (value != null) {
                        calendar.setTimeInMillis(value);
                    }
                    calendar.set(Calendar.HOUR_OF_DAY, input.hour());
                    calendar.set(Calendar.MINUTE, input.minute());
                    Function1 callback = (Function1) capturedB;
                    // Only the hour and minute are replaced, so the date and the seconds of the
                    // source instant carry into the result.
                    long timeMillis = calendar.getTime().getTime();
                    Long resultVal = Long.valueOf(timeMillis);
                    callback.invoke(new DatePickerResult(resultVal));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // The target range comes from capturedA (start) and capturedB (end). The
                    // receiver in result is the store being updated.
                    Long end = (Long) capturedB;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    RangeStore range = (RangeStore) result;
                    Long currentStart = range.start();
                    Long start = (Long) capturedA;
                    // areEqual treats two nulls as equal, so the store is written only when a
                    // bound really changes. For example, current (100, 200) against new (100, 200)
                    // skips setRange, while (100, 250) calls it.
                    if (!Intrinsics.areEqual(currentStart, start) || !Intrinsics.areEqual(range.end(), end)) {
                        try {
                            range.setRange(start, end);
                        } catch (IllegalArgumentException e) {
                            // A rejected range leaves the current one in place.
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Starts two ScopedBlock coroutines, variants 1 and 2, on the lambda's scope for the
            // same repository and binding.
            case 7:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    // Both launches use UNDISPATCHED. Variant 1 is launched before variant 2.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    Repository vm = (Repository) capturedA;
                    Binding binding = (Binding) capturedB;
                    pk.B_2.launch(scope, null, start, new ScopedBlock(vm, binding, null, 1), 1);
                    // Returns the second launch's result; the first one's result is not kept.
                    return pk.B_2.launch(scope, null, start, new ScopedBlock(vm, binding, null, 2), 1);
                }
            case 8:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Writes the text into the first state, then a selection map into the second.
                    Pair[] pairs = new Pair[2];
                    String text = (String) result;
                    ((ObservableState) capturedA).w(text);
                    ObservableState selectionState = (ObservableState) capturedB;
                    // Start and end are both the text length, which collapses the selection at the
                    // end of the text. For example, "abc" gives start 3 and end 3, and an empty
                    // string gives 0 and 0.
                    int length = text.length();
                    pairs[0] = new Pair<>("start", Integer.valueOf(length));
                    int length1 = text.length();
                    pairs[1] = new Pair<>("end", Integer.valueOf(length1));
                    selectionState.w(MapsKt.mapOf(pairs));
                    return Unit.INSTANCE;
                }
            // Puts every asset in the list under one album folder by writing a relative_path value
            // to each asset's MediaStore row.
            case 9:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    Iterable assets = (Iterable) (List) result;
                    // The list size is the initial capacity; 10 is used only when the iterable
                    // does not report a size.
                    int capacity = CollectionsKt.collectionSizeOrDefault(assets, 10);
                    ArrayList folders = new ArrayList<>(capacity);
                    for (MediaAsset asset : (Iterable<MediaAsset>) assets) {
                        folders.add(MediaTypeResolver.folderFor(asset.mimeType, false));
                    }
                    Set folderSet = CollectionsKt.toSet(folders);
                    // Assets whose MIME types map to different folders cannot share one album, so
                    // the whole batch is rejected with code 10 before any row is written.
                    if (folderSet.size() > 1) {
                        throw new MediaLibraryException("The album contains incompatible file types.", 10);
                    }
                    Object folder = folderSet.iterator().next();
                    String separator = File.separator;
                    String albumName = (String) capturedA;
                    // For example, folder F and album name "Trip" give "F/Trip" on Android's '/'
                    // separator. The same ContentValues object is then used for every asset.
                    String relativePath = folder + separator + albumName;
                    ContentValues values = new ContentValues();
                    values.put("relative_path", relativePath);
                    Context context = (ReactApplicationContext) capturedB;
                    for (MediaAsset asset : (Iterable<MediaAsset>) assets) {
                        ContentResolver contentResolver = context.getContentResolver();
                        String mimeType = asset.mimeType;
                        Uri collectionUri;
                        // Chooses the collection from the MIME prefix. A null type counts as an
                        // image. startsWith here is case-sensitive, so "Image/png" matches none of
                        // the prefixes and uses the fallback URI.
                        if (mimeType == null) {
                            collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Intrinsics.checkNotNullExpressionValue(collectionUri, "EXTERNAL_CONTENT_URI");
                        } else if (StringsKt.startsWith(mimeType, "image", false)) {
                            collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Intrinsics.checkNotNullExpressionValue(collectionUri, "EXTERNAL_CONTENT_URI");
                        } else if (StringsKt.startsWith(mimeType, "video", false)) {
                            collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            Intrinsics.checkNotNullExpressionValue(collectionUri, "EXTERNAL_CONTENT_URI");
                        } else if (StringsKt.startsWith(mimeType, "audio", false)) {
                            collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            Intrinsics.checkNotNullExpressionValue(collectionUri, "EXTERNAL_CONTENT_URI");
                        } else {
                            collectionUri = MediaUris.fallback;
                        }
                        // The asset id must be a decimal number; otherwise parseLong throws
                        // NumberFormatException. Rows already updated before that asset stay
                        // updated.
                        ContentWriter.insertValues(contentResolver, ContentUris.withAppendedId(collectionUri, Long.parseLong(asset.id)), values);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Starts three coroutines on the lambda's scope that share the pipeline's
                    // scheduler and one InvalidateRunnable.
                    CoroutineScope scope = (CoroutineScope) result;
                    Pipeline pipeline = (Pipeline) capturedA;
                    Scheduler scheduler = pipeline.scheduler;
                    Repository vm = (Repository) capturedB;
                    // Built once so that the capture coroutine and the task lambda receive the
                    // same runnable instance.
                    InvalidateRunnable runnable = new InvalidateRunnable(scheduler, 1, pipeline);
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    // All three use UNDISPATCHED. StepTask variant 0 is launched first, then the
                    // capture coroutine, then the task lambda.
                    pk.B_2.launch(scope, null, start, new StepTask(scheduler, vm, null, 0), 1);
                    pk.B_2.launch(scope, null, start, new CaptureCoroutine(pipeline, scheduler, vm, runnable, 22), 1);
                    pk.B_2.launch(scope, null, start, new TaskLambda(scheduler, vm, runnable, null, 15), 1);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Starts three StepTask coroutines on the lambda's scope: variants 1 and 2,
                    // then one built with the repository and scheduler in the opposite order.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    Scheduler scheduler = (Scheduler) capturedA;
                    Repository vm = (Repository) capturedB;
                    pk.B_2.launch(scope, null, start, new StepTask(scheduler, vm, null, 1), 1);
                    pk.B_2.launch(scope, null, start, new StepTask(scheduler, vm, null, 2), 1);
                    // Only the last launch's result is returned.
                    return pk.B_2.launch(scope, null, start, new StepTask(vm, scheduler, null), 1);
                }
            case 12:
                {
                    // Loads the id and media type of every MediaStore row in the bucket named by
                    // capturedB, as a list of records.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    // Selection is bound through a placeholder argument, so the bucket id is never
                    // spliced into the SQL text.
                    String[] columns = {"_id", "media_type"};
                    Cursor cursor = ((ContentResolver) capturedA)
                            .query(MediaStoreUris.externalUri, columns, "bucket_id = ?", new String[]{(String) capturedB}, null);
                    List items;
                    // A null cursor from the provider yields an empty list rather than an error.
                    if (cursor != null) {
                        try {
                            // Throws CancellationException if the scope was cancelled after the
                            // query. The catch below then closes the cursor before the exception
                            // leaves.
                            CoroutineScopeKt.ensureActive(scope);
                            // Column indices are looked up once. A missing column throws
                            // IllegalArgumentException, and the cursor is closed on that path too.
                            int idIdx = cursor.getColumnIndexOrThrow("_id");
                            int typeIdx = cursor.getColumnIndexOrThrow("media_type");
                            CursorSequence rows = new CursorSequence(4, cursor);
                            int capacity = CollectionsKt.collectionSizeOrDefault(rows, 10);
                            ArrayList mapped = new ArrayList<>(capacity);
                            Iterator iterator = rows.iterator();
                            while (true) {
                                CursorIterator cursorIterator = (CursorIterator) iterator;
                                if (!cursorIterator.hasNext()) {
                                    break;
                                }
                                Cursor row = cursorIterator.next();
                                Intrinsics.checkNotNullParameter(row, "<this>");
                                mapped.add(RecordFactory.create(row.getLong(idIdx),
                                        CursorValues.readMediaType(row, typeIdx)));
                            }
                            // Copies the mapped rows into the returned list before the cursor is
                            // closed below.
                            items = CollectionsKt.toList(mapped);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                // Closes the cursor while keeping the original exception as the
                                // one thrown. A close failure is attached to it rather than
                                // replacing it.
                                CloseableKt.closeFinally(cursor, e);
                            }
                        }
                        // Closes the cursor on the success path once all rows are read.
                        cursor.close();
                    } else {
                        items = CollectionsKt.emptyList();
                    }
                    return items;
                }
            case 13:
                {
                    // The input's hour and minute are pushed into the setter only from the second
                    // run on. The first run merely marks the state initialized.
                    TimePickerInput input = (TimePickerInput) capturedB;
                    TimeSetter setter = (TimeSetter) capturedA;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    FlagState state = (FlagState) result;
                    Boolean current = state.initialized;
                    Boolean initialized = Boolean.TRUE;
                    // For example, initialized null or false skips the setter and becomes TRUE. A
                    // later run with TRUE sets the hour and minute.
                    if (Intrinsics.areEqual(current, initialized)) {
                        setter.setHour(input.hour());
                        setter.setMinute(input.minute());
                    }
                    state.initialized = initialized;
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Starts four TaskStep coroutines, variants 0 to 3 in order, sharing one group
                    // and lifecycle.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    TaskGroup group = (TaskGroup) capturedA;
                    Lifecycle lifecycle = (Lifecycle) capturedB;
                    // These launches pass no start mode, unlike the UNDISPATCHED launches in
                    // indices 7, 10 and 11.
                    pk.B_2.launch(scope, null, null, new TaskStep(group, lifecycle, null, 0), 3);
                    pk.B_2.launch(scope, null, null, new TaskStep(group, lifecycle, null, 1), 3);
                    pk.B_2.launch(scope, null, null, new TaskStep(group, lifecycle, null, 2), 3);
                    // Returns only the fourth launch's result.
                    return pk.B_2.launch(scope, null, null, new TaskStep(group, lifecycle, null, 3), 3);
                }
            case 15:
                {
                    // Same shape as index 14, with four BatchStep variants 0 to 3 over a
                    // BatchGroup.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    BatchGroup group = (BatchGroup) capturedA;
                    Lifecycle lifecycle = (Lifecycle) capturedB;
                    pk.B_2.launch(scope, null, null, new BatchStep(group, lifecycle, null, 0), 3);
                    pk.B_2.launch(scope, null, null, new BatchStep(group, lifecycle, null, 1), 3);
                    pk.B_2.launch(scope, null, null, new BatchStep(group, lifecycle, null, 2), 3);
                    return pk.B_2.launch(scope, null, null, new BatchStep(group, lifecycle, null, 3), 3);
                }
            case 16:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    Bitmap bitmap = (Bitmap) result;
                    // A missing bitmap leaves the ImageView unchanged and reports to the loader
                    // instead.
                    if (bitmap != null) {
                        ((ImageView) capturedB).setImageBitmap(bitmap);
                    } else {
                        ImageLoader.onBitmapMissing((ImageLoader) capturedA);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Updates the attendee row at capturedA with the attendee's values and no
                    // selection, so every row matched by that Uri is affected.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    int update = ((ContentResolver) result)
                            .update((Uri) capturedA, ((Attendee) capturedB).toContentValues(), null, null);
                    // Returns the provider's count of updated rows, boxed.
                    return Integer.valueOf(update);
                }
            case 18:
                {
                    // Builds a SQL-style query against the external MediaStore Uri and returns the
                    // open cursor. The caller owns that cursor and must close it.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    QueryBuilder query = (QueryBuilder) result;
                    // Conditions are ANDed together, and their placeholders are bound from
                    // selectionArgs below.
                    String selection = CollectionUtils.joinToString(query.selections, " AND ", null, null, null, 62);
                    Integer offset = query.offset;
                    List sortOrders = query.sortOrders;
                    String sortOrder = null;
                    // An empty sortOrders list leaves sortOrder null for now, so that the limit
                    // branches can substitute "_id".
                    if (!sortOrders.isEmpty()) {
                        sortOrder = CollectionUtils.joinToString((Iterable) sortOrders, ", ", null, null, new ColumnFormatter(2), 30);
                    }
                    Integer limit = query.limit;
                    // LIMIT and OFFSET are appended to the sort clause because this query form has
                    // no separate parameters for them. When offset is given without limit, LIMIT
                    // -1 is used because SQLite accepts OFFSET only after LIMIT, and -1 means no
                    // limit. For example, no sorts, limit 20 and offset 40 give "_id LIMIT 20
                    // OFFSET 40". Offset 40 alone gives "_id LIMIT -1 OFFSET 40".
                    if (limit != null) {
                        sortOrder = (sortOrder != null ? sortOrder : "_id") + " LIMIT " + limit;
                    } else if (offset != null) {
                        sortOrder = (sortOrder != null ? sortOrder : "_id").concat(" LIMIT -1");
                    } else if (sortOrder == null) {
                        // With no sorts, limit or offset, the order is the empty string.
                        sortOrder = "";
                    }
                    String order = offset != null ? sortOrder + " OFFSET " + offset : sortOrder;
                    // Converted in list order, so each argument must line up with the placeholders
                    // in the joined selection.
                    String[] selectionArgs = query.selectionArgs.toArray(new String[0]);
                    Cursor cursor = ((ContentResolver) capturedA).query(MediaStoreUris.externalUri, (String[]) capturedB, selection, selectionArgs, order);
                    // A null cursor raises NullCursorException with code 14 instead of returning
                    // null.
                    if (cursor == null) {
                        throw new NullCursorException(14);
                    }
                    return cursor;
                }
            case 19:
                {
                    // Builds the same kind of query as index 18, but through Bundle query
                    // arguments in place of a sort-order string.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    QueryArgs args = (QueryArgs) result;
                    Number limit = args.limit;
                    List selections = args.selections;
                    String selection;
                    // An empty selection list gives a null selection. In that case the selection
                    // arguments are never added to the bundle, even when some are present.
                    if (selections.isEmpty()) {
                        selection = null;
                    } else {
                        selection = CollectionUtils.joinToString((Iterable) selections, " AND ", null, null, null, 62);
                    }
                    String[] selectionArgs = args.selectionArgs.toArray(new String[0]);
                    List sortOrders = args.sortOrders;
                    String sortOrder;
                    if (sortOrders.isEmpty()) {
                        sortOrder = null;
                    } else {
                        sortOrder = CollectionUtils.joinToString((Iterable) sortOrders, ", ", null, null, new ColumnFormatter(3), 30);
                    }
                    Bundle bundle = new Bundle();
                    // For example, limit 20 and offset 40 put 20 and 40 under the limit and offset
                    // keys.
                    if (limit != null) {
                        bundle.putInt("android:query-arg-limit", limit.intValue());
                    }
                    Number offset = args.offset;
                    if (offset != null) {
                        int intValue = offset.intValue();
                        // With an offset but no limit, -1 is stored as the limit, matching the
                        // LIMIT -1 of index 18.
                        if (limit == null) {
                            bundle.putInt("android:query-arg-limit", -1);
                        }
                        bundle.putInt("android:query-arg-offset", intValue);
                    }
                    if (selection != null) {
                        bundle.putString("android:query-arg-sql-selection", selection);
                        bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                    }
                    if (sortOrder != null) {
                        bundle.putString("android:query-arg-sql-sort-order", sortOrder);
                    }
                    // Uses the Bundle overload of query with no cancellation signal. This overload
                    // needs Android 8.0 (API 26) or later.
                    Cursor cursor = ((ContentResolver) capturedA).query(MediaStoreUris.externalUri, (String[]) capturedB, bundle, null);
                    // A null cursor is reported with NullCursorException code 14, like index 18.
                    if (cursor == null) {
                        throw new NullCursorException(14);
                    }
                    return cursor;
                }
            case 20:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Inserts a new calendar row from the input's ContentValues and returns the
                    // Uri the provider gives back.
                    return CalendarSource.resolverOf((CalendarSource) result).insert((Uri) capturedA, ((NewCalendarInput) capturedB).toContentValues());
                }
            case 21:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    // Updates the calendar rows at capturedA with no extra selection and returns
                    // the row count, boxed.
                    int update = CalendarSource.resolverOf((CalendarSource) result)
                            .update((Uri) capturedA, ((CalendarUpdateInput) capturedB).toContentValues(), null, null);
                    return Integer.valueOf(update);
                }
            // Queries MediaStore for rows of the given media type and adds up the _id column over
            // all of them.
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(objectObj);
                    CoroutineScope scope = (CoroutineScope) result;
                    Cursor cursor = ((MediaSource) capturedA).contentResolver.query(MediaStoreUris.externalUri, new String[]{"_id"},
                            StringConcat.concat(((MediaType) capturedB).toMediaStoreValue(), "media_type == "), null, null);
                    Long total;
                    try {
                        // Cancellation after the query throws here, and the catch closes the
                        // cursor.
                        CoroutineScopeKt.ensureActive(scope);
                        long sum = 0L;
                        // A null cursor skips the loop, giving a total of 0.
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                // The column index is looked up again on every row; a missing
                                // column throws and the cursor is closed in the catch.
                                sum += cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            }
                        }
                        total = Long.valueOf(sum);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    // closeFinally accepts a null cursor, so the null-cursor path also ends here
                    // without error.
                    CloseableKt.closeFinally(cursor, null);
                    return total;
                }
        }
    } catch (Throwable thrown) {
        // rethrow never returns; this throw lets the method end without a return value in the
        // catch path.
        throw rethrow(thrown);
    }
  }

  /**
   * Captures two values and leaves result null. create later fills result with the lambda
   * argument.
   */
  public CoroutineTask(Object first, Object second, Continuation completion, int switchIndex) {
    super(2, completion);
    this.switchIndex = switchIndex;
    this.capturedA = first;
    this.capturedB = second;
  }

  /**
   * Captures a receiver in result plus two values. It serves the bodies whose create ignores the
   * lambda argument.
   */
  public CoroutineTask(Object receiver, Object first, Object second, Continuation completion, int switchIndex) {
    super(2, completion);
    this.switchIndex = switchIndex;
    this.result = receiver;
    this.capturedA = first;
    this.capturedB = second;
  }

  // Lets checked exceptions pass through undeclared, as Kotlin code does.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so the original Throwable, checked or not, is
    // thrown as-is without wrapping.
    throw (T) thrown;
  }
}
