/*
 * One Function1 serves thirty unrelated one-argument callbacks. The caseId fixed at construction
 * picks a branch in invoke. Each branch casts the stored payload and the call argument to the
 * types it expects, so a mismatched pairing fails with ClassCastException. The branches cover drag
 * consumption for ScrollState and a slider, React host instance readiness, type-projection
 * rendering, theme selection, drawing and layer properties, semantics records, markdown block
 * formatting and location results. Case 26 holds another LambdaSwitch as its payload and forwards
 * node data to it, and any caseId outside 0 to 28 falls to the launcher branch.
 */
package app.scroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import app.cache.DrawCacheScope;
import app.calendar.CacheDrawModifier;
import app.camera.capture.DispatchRunnable;
import checks.Checks;
import app.colors.ColorKey;
import app.content.ThemeWrapper;
import app.drawing.DrawScope;
import kotlin.NoWhenBranchMatchedException;
import app.focus.AutoFocusHolder;
import app.graphics.CanvasAdapter;
import app.graphics.CanvasHolder;
import app.graphics.Painter;
import app.graphics.PropertySink;
import app.handles.Handle;
import app.host.HostRoot;
import app.host.delegate.HostDelegate;
import app.host.react.ReactHostHolder;
import app.lang.Describable;
import kotlin.jvm.internal.Intrinsics;
import app.launch.LauncherHost;
import app.launch.launcher.Launcher;
import app.launch.state.LauncherState;
import app.layer.LayerProps;
import app.layer.PropsHolder;
import app.listeners.Listener;
import app.location.errors.LocationError;
import app.location.updates.LocationUpdate;
import app.markdown.MarkdownHolder;
import app.markdown.blocks.BlockRange;
import app.markdown.blocks.BlockType;
import app.markdown.format.MarkdownFormatter;
import app.markdown.handlers.BlockFormatter;
import app.menu.ContentScope;
import app.meta.SemanticsInfo;
import app.nodes.ConfigStore;
import app.nodes.DragJob;
import app.nodes.DrawRecorder;
import app.nodes.ModifierNode;
import app.promise.LocationResolver;
import app.reacthost.ContextHolder;
import app.reacthost.InstanceHolder;
import app.reflect.TypeProjection;
import app.reflect.TypeRef;
import app.reflect.Variance;
import app.runtime.IntState;
import app.runtime.RecomposeScope;
import app.runtime.ValueHolder;
import app.saveable.Predicate;
import app.selection.Anchor;
import app.selection.SemanticsEntry;
import app.selection.SemanticsKeys;
import app.selection.SemanticsSource;
import app.semantics.RecordBuffer;
import app.semantics.RecordWriter;
import app.shapes.ShapeBuilder;
import app.slider.SliderHolder;
import app.slider.SliderMeasure;
import app.tabs.TabScreen;
import app.tasks.ResultTask;
import app.text.InputKind;
import app.text.SliderRange;
import app.textmenu.TextContextMenuNode;
import app.textmenu.TextNode;
import app.theme.ThemeHolder;
import app.tracing.TraceLog;
import app.ui.dispatch.DispatchHandler;
import app.ui.dispatch.DispatchTarget;
import app.ui.dispatch.LambdaDispatcher;

import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.fabric.mounting.MountItemDispatcher;
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import expo.modules.kotlin.views.ExpoComposeAndroidView;
import expo.modules.location.records.LocationResponse;
import expo.modules.ui.RNHostView;
import expo.modules.ui.ShapeProps;
import expo.modules.ui.ShapeRecord;

import id.LifecycleHolder;

import location.LocationProvider;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class LambdaSwitch implements Function1 {
    /**
     * Selects the branch of invoke; it is not checked, so any value other than 0 to 28 runs the
     * default branch.
     */
    public final int caseId;
    /**
     * The object the selected branch works on; its required type differs per branch and is checked
     * only by the casts inside invoke.
     */
    public final Object payload;

    public LambdaSwitch(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Branches that act only by side effect return Unit; the others return a Float of consumed
     * drag, a Boolean, a String, a Handle or the result of a delegate.
     */
    @Override
    public final Object invoke(Object obj) {
        float consumed;
        Unit unit = Unit.INSTANCE;
        Object captured = this.payload;
        switch (this.caseId) {
            case 0:
                // The drag delta's sign is flipped here and flipped back on return, so the value
                // returned is the part of the argument actually consumed, in the caller's sign.
                ScrollState scrollState = (ScrollState) captured;
                float delta = -((Float) obj).floatValue();
                // Nothing is consumed when the delta points toward an edge that the state reports
                // it cannot scroll past.
                if ((delta < 0.0f && !scrollState.canScrollForward()) || (delta > 0.0f && !scrollState.canScrollBackward())) {
                    consumed = 0.0f;
                } else {
                    // A drag must start with at most half a unit pending; a larger leftover from
                    // an earlier call is reported through Checks.fail.
                    if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll");
                    }
                    scrollState.pendingScroll += delta;
                    // A whole-item move is attempted only once more than half a unit has built up;
                    // the pending value is rounded, so 1.6 gives 2 steps and -0.7 gives -1.
                    if (Math.abs(scrollState.pendingScroll) > 0.5f) {
                        float pending = scrollState.pendingScroll;
                        int steps = MathKt.roundToInt(pending);
                        boolean forward = !scrollState.isReversed;
                        ScrollPosition findItem = ((ScrollPosition) scrollState.positionState.getValue()).findItem(steps, forward);
                        ScrollPosition target = null;
                        if (findItem != null) {
                            // When a previous position exists, the move is taken only if that
                            // position can also move by the same steps, and it is advanced
                            // alongside; otherwise target stays null.
                            ScrollPosition previous = scrollState.previous;
                            if (previous != null) {
                                ScrollPosition previousMatch = previous.findItem(steps, true);
                                if (previousMatch != null) {
                                    scrollState.previous = previousMatch;
                                    target = findItem;
                                }
                            } else {
                                target = findItem;
                            }
                        }
                        // onDrag receives the difference between the pending value before and
                        // after the move; when no target is found, any running drag job is
                        // cancelled and the current layout info is reported instead.
                        if (target != null) {
                            scrollState.apply(target, scrollState.isReversed, true);
                            scrollState.marker.setValue(unit);
                            scrollState.onDrag(pending - scrollState.pendingScroll, target);
                        } else {
                            DragJob dragJob = scrollState.job;
                            if (dragJob != null) {
                                dragJob.cancel();
                            }
                            scrollState.onDrag(pending - scrollState.pendingScroll, scrollState.layoutInfo());
                        }
                    }
                    // Any amount still above half a unit is dropped and subtracted from the
                    // consumed amount: a delta of 3 with 0.2 left pending reports 3 consumed, but
                    // with 3 left pending it reports 0.
                    if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                        delta -= scrollState.pendingScroll;
                        scrollState.pendingScroll = 0.0f;
                    }
                    consumed = delta;
                }
                return Float.valueOf(-consumed);
            case 1:
                return new Handle(2, (DispatchTarget) captured);
            case 2:
                return new Handle(4, (DispatchHandler) captured);
            case 3:
                Predicate predicate = (Predicate) captured;
                // A null predicate accepts every value.
                return predicate != null ? predicate.test(obj) : true;
            case 4:
                // True only when the argument's key equals the captured ColorKey, compared with
                // equals and allowing nulls.
                return Boolean.valueOf(Intrinsics.areEqual(((ThemeHolder) obj).key, (ColorKey) captured));
            case 5:
                SliderHolder sliderHolder = (SliderHolder) captured;
                float floatValue = ((Float) obj).floatValue();
                SliderMeasure sliderMeasure = sliderHolder.measure;
                // Turns the drag distance into whole steps, e.g. 90 over a slider length of 40
                // rounds 2.25 to 2; a zero length gives no steps instead of dividing by zero.
                int stepDelta = MathKt.roundToInt(sliderMeasure.sliderLength() != 0 ? floatValue / sliderMeasure.sliderLength() : 0.0f);
                // The new index is the current step plus that delta, passed through coerceIndex
                // before it is stored.
                int index = sliderMeasure.coerceIndex(((IntState) sliderMeasure.config.stepState).getIntValue() + stepDelta);
                sliderMeasure.indexState.setIntValue(index);
                return unit;
            case 6:
                ReactHostImpl reactHostImpl = (ReactHostImpl) captured;
                ResultTask result = (ResultTask) obj;
                Intrinsics.checkNotNullParameter(result, "task");
                // A failed task is handed, with the host, to a DispatchRunnable for execution;
                // only a successful task goes on, and its value must be non-null.
                if (result.isFailure()) {
                    reactHostImpl.e.execute(new DispatchRunnable(reactHostImpl, 13, result));
                } else {
                    Object value = result.getValue();
                    if (value == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    InstanceHolder instanceHolder = (InstanceHolder) value;
                    ContextHolder reactContext = instanceHolder.reactContext;
                    boolean mIsContextInitAsynchronously = instanceHolder.initAsynchronously;
                    LifecycleHolder lifecycleHolder = reactHostImpl.o;
                    LifecycleState lifecycleState = (LifecycleState) lifecycleHolder.state;
                    TraceLog traceLogger = (TraceLog) lifecycleHolder.tracer;
                    LifecycleState resumed = LifecycleState.RESUMED;
                    // With asynchronous context init and a state other than RESUMED, the context
                    // is resumed here and the lifecycle holder's state is set to RESUMED;
                    // otherwise the context is resumed only if the state is already RESUMED, and
                    // the state is left unchanged.
                    if (mIsContextInitAsynchronously && lifecycleState != resumed) {
                        Activity lastUsedActivity = reactHostImpl.b();
                        if (((LifecycleState) lifecycleHolder.state) != resumed) {
                            traceLogger.log("ReactContext.onHostResume()", null);
                            reactContext.onHostResume(lastUsedActivity);
                            lifecycleHolder.state = resumed;
                        }
                    } else {
                        Activity lastUsedActivity = reactHostImpl.b();
                        if (((LifecycleState) lifecycleHolder.state) == resumed) {
                            traceLogger.log("ReactContext.onHostResume()", null);
                            reactContext.onHostResume(lastUsedActivity);
                        }
                    }
                    reactHostImpl.n.log("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                    // The listeners sit in a CopyOnWriteArrayList, so the loop walks a snapshot,
                    // and a listener that changes the list does not disturb this iteration.
                    CopyOnWriteArrayList<Listener> mListeners = reactHostImpl.r;
                    for (Listener listener : mListeners) {
                        listener.onInstanceReady(reactContext);
                    }
                }
                return unit;
            case 7:
                ReactHostInspectorTarget reactHostInspectorTarget = (ReactHostInspectorTarget) captured;
                FrameTimingSequence frameTimingSequence = (FrameTimingSequence) obj;
                Intrinsics.checkNotNullParameter(frameTimingSequence, "frameTimingsSequence");
                reactHostInspectorTarget.recordFrameTimings(frameTimingSequence);
                return unit;
            case 8:
                Describable describable = (Describable) captured;
                TypeProjection typeProjection = (TypeProjection) obj;
                Intrinsics.checkNotNullParameter(typeProjection, "it");
                describable.getClass();
                Variance variance = typeProjection.variance;
                TypeRef type = typeProjection.type;
                String rendered;
                // A null variance renders as a star; otherwise the type's own description is used
                // when it is Describable and returns non-null, with String.valueOf as the
                // fallback.
                if (variance == null) {
                    rendered = "*";
                } else {
                    Describable describableType = type instanceof Describable ? (Describable) type : null;
                    if (describableType == null || (rendered = describableType.describe(true)) == null) {
                        rendered = String.valueOf(type);
                    }
                    // Ordinal 0 adds no prefix, 1 adds "in " and 2 adds "out ", so ordinal 2 with
                    // the type text String yields "out String"; any other ordinal throws.
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            rendered = "out ".concat(rendered);
                        } else {
                            rendered = "in ".concat(rendered);
                        }
                    }
                }
                return rendered;
            case 9:
                TabScreen tabScreen = (TabScreen) captured;
                int intValue = ((Integer) obj).intValue();
                ThemeWrapper wrapper = tabScreen.themedContext;
                // The argument picks one of three theme resources: 16 and 32 each have their own,
                // and every other value gets the third; the chosen theme is then applied to the
                // wrapper together with the screen.
                if (intValue == 16) {
                    wrapper.setTheme(2131952416);
                } else if (intValue != 32) {
                    wrapper.setTheme(2131952391);
                } else {
                    wrapper.setTheme(2131952378);
                }
                tabScreen.themeApplier.apply(wrapper, tabScreen);
                return unit;
            case 10:
                // Passes the payload and the argument unchanged to a static helper and returns its
                // result; cases 13, 23 and 27 do the same.
                return ExpoComposeAndroidView.j((ExpoComposeAndroidView) captured, (Context) obj);
            case 11:
                DrawRecorder drawRecorder = (DrawRecorder) captured;
                // The draw scope is only null-checked; the recording goes through the captured
                // recorder.
                Intrinsics.checkNotNullParameter((DrawScope) obj, "$this$record");
                drawRecorder.record();
                return unit;
            case 12:
                SemanticsInfo semanticsInfo = (SemanticsInfo) captured;
                RecordBuffer recordBuffer = (RecordBuffer) obj;
                Intrinsics.checkNotNullParameter(recordBuffer, "$this$semantics");
                RecordWriter.write(recordBuffer, semanticsInfo);
                return unit;
            case 13:
                return RNHostView.i((HostRoot) captured, (Context) obj);
            case 14:
                ShapeProps shapeProps = (ShapeProps) captured;
                DrawCacheScope drawCacheScope = (DrawCacheScope) obj;
                Intrinsics.checkNotNullParameter(drawCacheScope, "$this$drawWithCache");
                // The painter is rebuilt from the shape props and the cache scope's current size
                // each time this block runs, then passed to onDrawWithContent, wrapped with the
                // props in a LambdaDispatcher.
                Painter painter = ShapeBuilder.build(new ShapeRecord(shapeProps.getCornerRounding(), shapeProps.getSmoothing(), shapeProps.getVerticesCount(), shapeProps.getInnerRadius(), shapeProps.getRadius(), shapeProps.getCornerRadii(), shapeProps.getType()), drawCacheScope.cacheParams.getSize(), drawCacheScope);
                return drawCacheScope.onDrawWithContent(new CacheDrawModifier(4, new LambdaDispatcher(painter, 9, shapeProps)));
            case 15:
                PropsHolder propsHolder = (PropsHolder) captured;
                PropertySink propertySink = (PropertySink) obj;
                // All eleven layer properties are copied from this one lookup, so every value set
                // on the sink comes from the same LayerProps instance.
                LayerProps layerProps = PropsHolder.get(propsHolder, 4);
                propertySink.setScaleX(layerProps.scaleX);
                propertySink.setScaleY(layerProps.scaleY);
                propertySink.setAlpha(layerProps.alpha);
                propertySink.setTranslationX(layerProps.translationX);
                propertySink.setTranslationY(layerProps.translationY);
                propertySink.setShadowElevation(layerProps.shadowElevation);
                propertySink.setRotationX(layerProps.rotationX);
                propertySink.setRotationY(layerProps.rotationY);
                propertySink.setRotationZ(layerProps.rotationZ);
                propertySink.setCameraDistance(layerProps.cameraDistance);
                propertySink.setTransformOrigin(layerProps.transformOrigin);
                return unit;
            // Adds a cursor handle entry anchored in the middle, whose value is read from the
            // captured source at call time.
            case 16:
                ((RecordBuffer) obj).put(SemanticsKeys.handleInfo, new SemanticsEntry(InputKind.Cursor, ((SemanticsSource) captured).value(), Anchor.Middle, true));
                return unit;
            case 17:
                SliderRange sliderRange = (SliderRange) captured;
                float offsetDelta = ((Float) obj).floatValue();
                ValueHolder offsetHolder = sliderRange.offset;
                float newOffset = offsetHolder.getFloatValue() + offsetDelta;
                ValueHolder maxHolder = sliderRange.maxOffset;
                // Clamps the offset to the range 0 to maxOffset and returns only the part of the
                // delta that was applied: offset 80, max 100 and delta 30 store 100 and return 20,
                // while delta -90 stores 0 and returns -80.
                if (newOffset > maxHolder.getFloatValue()) {
                    offsetDelta = maxHolder.getFloatValue() - offsetHolder.getFloatValue();
                } else if (newOffset < 0.0f) {
                    offsetDelta = -offsetHolder.getFloatValue();
                }
                offsetHolder.setFloatValue(offsetHolder.getFloatValue() + offsetDelta);
                return Float.valueOf(offsetDelta);
            case 18:
                ReactHostHolder reactHostHolder = (ReactHostHolder) captured;
                HostDelegate delegate = (HostDelegate) obj;
                return delegate.resolve(reactHostHolder.hostContext, reactHostHolder.getReactHost());
            case 19:
                MarkdownHolder markdownHolder = (MarkdownHolder) captured;
                BlockRange blockRange = (BlockRange) obj;
                Intrinsics.checkNotNullParameter(blockRange, "blockRange");
                MarkdownFormatter formatter = markdownHolder.editor.getFormatter();
                BlockType blockType = blockRange.type;
                // Each block type maps to its own formatter; a type with no handler, or a handler
                // that returns null, yields the empty string.
                BlockFormatter blockFormatter = (BlockFormatter) formatter.handlers.get(blockType);
                if (blockFormatter != null) {
                    String formatted = blockFormatter.format(blockRange);
                    if (formatted != null) {
                        return formatted;
                    }
                }
                return "";
            case 20:
                LocationResolver locationResolver = (LocationResolver) captured;
                Location location = (Location) obj;
                // A null location rejects the resolver with a LocationError instead of resolving
                // it.
                if (location == null) {
                    locationResolver.reject(new LocationError(8));
                } else {
                    locationResolver.resolve(new LocationResponse(location));
                }
                return unit;
            case 21:
                LocationProvider locationProvider = (LocationProvider) captured;
                LocationUpdate update = (LocationUpdate) obj;
                // The update itself is ignored; each call only sets the provider priority to -1.
                locationProvider.setPriority(-1);
                return unit;
            case 22:
                Drawable drawable = (Drawable) captured;
                DrawScope drawWithContent = (DrawScope) obj;
                // Bounds are reset on each draw to match the current size, truncating fractions,
                // so 120.7 by 48.0 gives bounds 0, 0, 120, 48; the drawable then paints onto the
                // native canvas behind the draw scope.
                CanvasHolder canvasHolder = drawWithContent.getDrawContext().getCanvas();
                // The size packs width and height as float bit patterns in the high and low 32 bits.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawWithContent.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawWithContent.getSize() & 0xffffffffL)));
                drawable.draw(CanvasAdapter.toNativeCanvas(canvasHolder));
                return unit;
            case 23:
                return NativeAnimatedModule.a((HashSet) captured, (ReadableArrayBuilder) obj);
            case 24:
                TextNode node = (TextNode) captured;
                ContentScope view = (ContentScope) obj;
                // Invokes the node's callback with the scope and with the value that
                // ConfigStore.read returns for this node at call time.
                node.callback.invoke(view, ConfigStore.read(node, AndroidCompositionLocals_androidKt.b));
                return unit;
            // Here the argument is the function, and the captured scope is its input.
            case 25:
                ((Function1) obj).invoke((ContentScope) captured);
                return unit;
            case 26:
                LambdaSwitch lambdaSwitch = (LambdaSwitch) captured;
                ModifierNode modifierNode = (ModifierNode) obj;
                // Only TextContextMenuNode instances are accepted; their data goes to the captured
                // LambdaSwitch, and Boolean.TRUE is returned.
                if (!(modifierNode instanceof TextContextMenuNode)) {
                    throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                lambdaSwitch.invoke(((TextContextMenuNode) modifierNode).data);
                return Boolean.TRUE;
            case 27:
                return MountItemDispatcher.d((MountItemDispatcher) captured, (DispatchCommandMountItem) obj);
            case 28:
                AutoFocusHolder autoFocusHolder = (AutoFocusHolder) captured;
                RecomposeScope scope = (RecomposeScope) obj;
                // The recompose scope is not used; the result depends only on the captured holder.
                return new Handle(10, autoFocusHolder);
            default:
                // Every caseId not handled above ends here; it replaces the launcher stored in the
                // host's launcher state with the argument.
                LauncherHost launcherHost = (LauncherHost) captured;
                Launcher newLauncher = (Launcher) obj;
                Intrinsics.checkNotNullParameter(newLauncher, "currentLauncher");
                LauncherState launcherState = launcherHost.launcherState;
                launcherState.getClass();
                launcherState.launcher = newLauncher;
                return unit;
        }
    }

    /**
     * Fills the same fields as the other constructor, with the payload given before caseId.
     */
    public LambdaSwitch(Object payload, int caseId, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
    }
}
