/*
 * Packs many small callbacks into one Function1. Each instance stores a case number and two
 * captured objects. invoke casts those objects and its argument to the types that case expects,
 * then runs the matching body. The bodies build providers, forward events and checked-state
 * changes, draw shapes, clip paths and a selection highlight, place measured children, merge
 * configs, and hand database connections to DAO helpers. The fields are final and set only by the
 * constructors, so one instance always runs the same case. A caller that pairs a case with objects
 * of other types gets a ClassCastException when invoke runs.
 */
package app.ui.dispatch;

import F9.d7_2;

import L.J0_2;

import M0.r0_2;

import R.Y0_2;

import Uh.Z2_2;
import Uh.y1_2;

import W0.D0_2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.ui.HostView;
import expo.modules.ui.LazyColumnView;
import expo.modules.ui.LazyRowView;
import expo.modules.ui.ShapeProps;
import expo.modules.ui.SyncSwitchProps;
import expo.modules.ui.state.ObservableState;
import expo.modules.ui.state.WorkletCallback;

import j2.B0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k2.M0_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import m1.K0_2;
import m1.Q1_2;
import m1.X5_2;
import m1.l2;
import m1.o2_2;
import m1.z1_2;

import s1.N0_2;

/**
 * A single {@link Function1} whose {@code invoke} runs one of several bodies, chosen by {@code caseId}.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Chooses the switch branch in invoke. Values 0 through 28 each have their own branch, and any
     * other value, including a negative one, falls to the default outline-drawing branch.
     */
    public final int caseId;
    /**
     * First captured object, read as target in invoke. Its expected type changes with caseId, and
     * the constructors never check it.
     */
    public final Object primary;
    /**
     * Second captured object, read as extra in invoke. Case 24 allows it to be null and treats
     * null as true; case 12 invokes it as a Function1, so there it must be non-null.
     */
    public final Object secondary;

    /**
     * General constructor. Note the argument order: primary, then caseId, then secondary. The
     * caller must pair caseId with objects of exactly the types that branch casts to.
     */
    public LambdaDispatcher(Object primary, int caseId, Object secondary) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes the case at 16. span is kept as primary and holder as secondary, which is the layout
     * case 16 reads back.
     */
    public LambdaDispatcher(D0_2 linkState, u2.Range span, W0.e0_2 holder) {
        this.caseId = 16;
        this.primary = span;
        this.secondary = holder;
    }

    /**
     * Reads the three fields into locals and then switches on caseId. It returns Unit for
     * side-effect cases, a newly built object for cases 0, 4, 8, 15 and 28, a delegated result for
     * cases 5 to 7 and 19, and Boolean.TRUE for case 11.
     */
    @Override
    public final Object invoke(Object arg) {
        // Shared return value for every branch that acts only through side effects.
        Object unit = kotlin.Unit.INSTANCE;
        Object extra = this.secondary;
        int id = this.caseId;
        Object target = this.primary;
        switch (id) {
            case 0:
                Map map = (Map) arg;
                F1.e_2 property = (F1.e_2) extra;
                F1.g_2 source = (F1.g_2) target;
                // Pairs the captured source and property with the incoming map in a new
                // HostProvider; no other work happens in this case.
                return new HostProvider(source, map, property);
            // Passes the event's value and the b field of t() on the captured extra to the
            // captured two-argument function. An argument that is not a ValueEvent throws
            // ClassCastException.
            case 1:
                ((Function2) target).invoke(((ValueEvent) arg).value, ((O4.m_2) extra).t().b);
                return unit;
            case 2:
                N0_2 mutableState = (s1.a0_2) target;
                ArrayList arrayList = (ArrayList) extra;
                h2.j0_2 layout = (h2.j0_2) arg;
                R0.u_2 updater = new R0.u_2(0, arrayList);
                // The x flag is true only while the updater runs, so anything reached through the
                // updater sees it set, and the flag is cleared again before the state read.
                layout.x = true;
                updater.invoke(layout);
                layout.x = false;
                // The value is read after the update and the result is discarded, so only the read
                // itself has an effect.
                mutableState.getValue();
                return unit;
            case 3:
                app.tabs.NavigationObserver observer = (app.tabs.NavigationObserver) arg;
                String screenName = (String) extra;
                app.tabs.TabsNavigationState currentNavState = (app.tabs.TabsNavigationState) target;
                Intrinsics.checkNotNullParameter(observer, "observer");
                // The observer must be a TabsView, or the cast throws.
                tabsview.TabsView screenView = (tabsview.TabsView) observer;
                Intrinsics.checkNotNullParameter(currentNavState, "currentNavState");
                // The event carries the surface id taken from the emitter's React context, the
                // emitter's view id, the current navigation state and the captured screen name.
                shared.TabsEventEmitter eventEmitter = screenView.getEventEmitter$react_native_screens_release();
                // Calling getClass on a null emitter throws NullPointerException here, before any
                // event is built.
                eventEmitter.getClass();
                ((EventDispatcher) eventEmitter.dispatcher).dispatchEvent(new Wc.b_2(com.facebook.react.uimanager.UIManagerHelper.getSurfaceId((ReactContext) eventEmitter.reactContext), eventEmitter.viewId, currentNavState, screenName));
                return unit;
            case 4:
                Ug.q_2 viewHierarchyProvider = (Ug.q_2) target;
                s1.Z owner = (s1.Z) extra;
                Intrinsics.checkNotNullParameter((s1.C_2) arg, "$this$DisposableEffect");
                // Installs the hierarchy listener first, then pushes the child count as it is now,
                // so owner holds a count even before the listener fires.
                viewHierarchyProvider.a.setOnHierarchyChangeListener(new y1_2(owner, 0, viewHierarchyProvider));
                int childCount = viewHierarchyProvider.a.getChildCount();
                ((s1.g0_2) owner).j(childCount);
                // The K2.a object built around the provider is what this effect body hands back to
                // its caller.
                return new K2.a(5, viewHierarchyProvider);
            case 5:
                G2.c_2 themeContext = (G2.c_2) extra;
                G2.l dimensions = (G2.l) arg;
                // Delegates to HostView's static i with the captured view and returns its result
                // unchanged.
                return HostView.i((HostView) target, themeContext, dimensions);
            case 6:
                Ug.c_2 itemBundle = (Ug.c_2) extra;
                O0.u_2 measureContext = (O0.u_2) arg;
                // Cases 6 and 7 differ only in the view class. Both pass the captured item bundle
                // and the incoming measure context straight through.
                return LazyColumnView.i((LazyColumnView) target, itemBundle, measureContext);
            case 7:
                Ug.c_2 itemBundle2 = (Ug.c_2) extra;
                O0.u_2 measureContext2 = (O0.u_2) arg;
                return LazyRowView.i((LazyRowView) target, itemBundle2, measureContext2);
            case 8:
                Activity activity = (Activity) extra;
                Intrinsics.checkNotNullParameter((s1.C_2) arg, "$this$DisposableEffect");
                Dialog dialog = (Dialog) target;
                // The key listener is built from the captured activity. The returned K2.a wraps
                // the dialog for the effect's caller.
                dialog.setOnKeyListener(new B5.m_2(activity, 1));
                return new K2.a(6, dialog);
            case 9:
                ShapeProps shapeProps = (ShapeProps) extra;
                P1.Path path = (P1.Path) target;
                R1.d_2 drawScope = (R1.d_2) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
                // When d7_2.b yields null for the props colour, P1.t_2.f is used instead, so the
                // path is always drawn.
                P1.t_2 color = d7_2.b(shapeProps.getColor());
                R1.d_2.x(drawScope, path, color != null ? color.a : P1.t_2.f, 0.0f, null, 60);
                return unit;
            case 10:
                SyncSwitchProps syncSwitchProps = (SyncSwitchProps) extra;
                boolean isChecked = ((Boolean) arg).booleanValue();
                ObservableState observableState = (ObservableState) target;
                Boolean checked = Boolean.valueOf(isChecked);
                // Local state changes first. The optional sync callback then gets the same Boolean
                // object and is skipped when the props supply none.
                observableState.w(checked);
                WorkletCallback workletCallback = syncSwitchProps.getOnCheckedChangeSync();
                if (workletCallback != null) {
                    workletCallback.w(checked);
                }
                return unit;
            case 11:
                V0.r_2 layoutNode = (V0.r_2) extra;
                Ref.ObjectRef ref = (Ref.ObjectRef) target;
                B0_2 child = (B0_2) arg;
                if (child instanceof V0.r_2) {
                    V0.r_2 childNode = (V0.r_2) child;
                    // A V0.r_2 child is skipped when neither bit 0x20 nor bit 0x40 of B0.Y is set
                    // and D0 is null or has b of zero or less. If either bit is set, the child is
                    // always tracked.
                    if ((childNode.B0.Y & 0x60) == 0) {
                        V0.k limit = childNode.D0;
                        if (limit == null || limit.b <= 0) {
                            return Boolean.TRUE;
                        }
                    }
                    // The tracker is created on the first child that qualifies. It is stored both
                    // in ref and in layoutNode.T0, and later children reuse it through ref.
                    y0.F_2 tracker = (y0.F_2) ref.element;
                    if (tracker == null) {
                        tracker = new y0.F_2();
                        ref.element = tracker;
                        layoutNode.T0 = tracker;
                    }
                    tracker.a(child);
                }
                // Every path through this case returns TRUE, including children that are not
                // V0.r_2 and are ignored.
                return Boolean.TRUE;
            case 12:
                z2.TextFieldValue value = (z2.TextFieldValue) target;
                z2.TextFieldValue current = (z2.TextFieldValue) arg;
                Function1 runnable = (Function1) extra;
                // The runnable is skipped when Intrinsics.areEqual(value, current) holds.
                if (!Intrinsics.areEqual(value, current)) {
                    runnable.invoke(current);
                }
                return unit;
            case 13:
                W0.d0_2 flags = (W0.d0_2) target;
                j2.F_2 onDrawWithContent = (j2.F_2) arg;
                P1.p_2 outline = (P1.p_2) extra;
                // a() runs before the outline check. The outline is drawn only when flag state s
                // or flag state t is true.
                onDrawWithContent.a();
                if (((Boolean) flags.s.getValue()).booleanValue() || ((Boolean) flags.t.getValue()).booleanValue()) {
                    R1.d_2.E(onDrawWithContent, outline, 0L, 0L, 0.0f, null, null, 0, 126);
                }
                return unit;
            case 14:
                List step1Results = (List) target;
                W0.f0_2 ctx = (W0.f0_2) extra;
                h2.j0_2 step2Measurer = (h2.j0_2) arg;
                // W0.Z.n may return null, and then nothing is placed.
                ArrayList lhs = W0.Z.n(step1Results, (Function0) ctx.b);
                if (lhs != null) {
                    int size1 = lhs.size();
                    for (int index = 0; index < size1; index++) {
                        Pair pair = (Pair) lhs.get(index);
                        h2.k0_2 placeable = (h2.k0_2) pair.getFirst();
                        // A null position producer places the item at 0L. Otherwise the producer
                        // runs once per item, at placement time.
                        Function0 posProducer = (Function0) pair.getSecond();
                        h2.j0_2.h(step2Measurer, placeable, posProducer != null ? ((G2.j_2) posProducer.invoke()).a : 0L);
                    }
                }
                return unit;
            case 15:
                K0.l registration = (K0.l) extra;
                s1.a0_2 snapshot = (s1.a0_2) target;
                // Builds a B0.L_2 from the captured snapshot and registration, with 6 passed as
                // its middle argument.
                return new B0.L_2(snapshot, 6, registration);
            case 16:
                u2.Range span = (u2.Range) target;
                s1.g0_2 composer = ((W0.e0_2) extra).b;
                W0.i0_2 snapshot2 = (W0.i0_2) arg;
                u2.n_2 provider = (u2.n_2) span.item;
                // sizeMin comes from the provider's inherited a field. Each later step reads one
                // field of provider.a() only when its bit is set, and merges with c when the
                // previous result is non-null.
                u2.M_2 inherited = provider.a();
                u2.G_2 sizeMin = inherited != null ? inherited.a : null;
                // Each set flag bit merges in the matching state's style
                u2.M_2 local = (composer.i() & 1) != 0 ? provider.a() : null;
                u2.G_2 sizeMax = local != null ? local.b : null;
                if (sizeMin != null) {
                    sizeMax = sizeMin.c(sizeMax);
                }
                // Example with flags 5, which sets bits 1 and 4. Bit 1 merges b into sizeMin. Bit
                // 2 is clear, so sizeMin2 becomes sizeMax.c(null). Bit 4 then merges d into that.
                u2.M_2 local2 = (composer.i() & 2) != 0 ? provider.a() : null;
                u2.G_2 sizeMin2 = local2 != null ? local2.c : null;
                if (sizeMax != null) {
                    sizeMin2 = sizeMax.c(sizeMin2);
                }
                u2.M_2 local3 = (composer.i() & 4) != 0 ? provider.a() : null;
                u2.G_2 sizeMax2 = local3 != null ? local3.d : null;
                if (sizeMin2 != null) {
                    sizeMax2 = sizeMin2.c(sizeMax2);
                }
                // The new BooleanRef starts false and is shared with the E0.a built from span and
                // the final merged value. The result of a.b replaces snapshot2.b.
                Ref.BooleanRef computed = new Ref.BooleanRef();
                E0.a loading = new E0.a(computed, span, sizeMax2, 12);
                snapshot2.b = snapshot2.a.b(loading);
                return unit;
            case 17:
                u2.Range span2 = (u2.Range) extra;
                D0_2 inputHolder = (D0_2) target;
                P1.N_2 drawScope2 = (P1.N_2) arg;
                u2.g_2 type1 = inputHolder.b;
                s1.j0_2 layoutState = inputHolder.a;
                u2.TextLayoutResult prevState1 = (u2.TextLayoutResult) layoutState.getValue();
                P1.Path clipPath = null;
                // Clipping applies only when the captured input text equals the text of the
                // current layout result; otherwise clipPath stays null and drawing is left
                // unclipped.
                if (Intrinsics.areEqual(type1, prevState1 != null ? prevState1.layoutInput.text : null)) {
                    u2.TextLayoutResult snapshot3 = (u2.TextLayoutResult) layoutState.getValue();
                    if (snapshot3 != null) {
                        u2.MultiParagraph layout2 = snapshot3.multiParagraph;
                        // D0_2.c may return null, and then no clip path is built.
                        u2.Range effectiveSpan = D0_2.c(span2, snapshot3);
                        if (effectiveSpan != null) {
                            // The span end is exclusive, so the last rectangle comes from lastItem
                            // - 1. For example, start = 3 and end = 7 measure items 3 and 6.
                            // offsetX is the smaller left edge only when both items share a line,
                            // otherwise 0.
                            int lastItem = effectiveSpan.end;
                            int firstItem = effectiveSpan.start;
                            clipPath = snapshot3.getPathForRange(firstItem, lastItem);
                            O1.Rect outputRect3 = snapshot3.getBoundingBox(firstItem);
                            int lastIndex = lastItem - 1;
                            O1.Rect outputRect4 = snapshot3.getBoundingBox(lastIndex);
                            float offsetX = layout2.getLineForOffset(firstItem) == layout2.getLineForOffset(lastIndex) ? Math.min(outputRect4.left, outputRect3.left) : 0.0f;
                            float offsetY = outputRect3.top;
                            // offsetX goes in the high 32 bits and offsetY in the low 32 bits, as
                            // raw float bits. For example, 10.0 and 4.0 give the high word
                            // 0x41200000 and the low word 0x40800000.
                            long offset = (((long) Float.floatToRawIntBits(offsetX)) << 32) | (((long) Float.floatToRawIntBits(offsetY)) & 4294967295L);
                            // Flipping both sign bits translates by the negated offset
                            clipPath.translate(offset ^ 0x8000000080000000L);
                        }
                    }
                }
                Z2_2 clipShape = clipPath != null ? new Z2_2(1, clipPath) : null;
                // When a clip shape exists, the draw scope receives it through p and then e(true).
                // Without one, the scope is not touched.
                if (clipShape != null) {
                    drawScope2.p(clipShape);
                    drawScope2.e(true);
                }
                return unit;
            case 18:
                List fixedPlacements = (List) target;
                List deferredPlacements = (List) extra;
                h2.j0_2 decoratedMeasurer = (h2.j0_2) arg;
                // Fixed pairs carry a ready position. Deferred pairs carry an optional producer
                // that runs at placement, with 0L used when it is absent. Either list may be null
                // and is then skipped. All fixed items are placed before any deferred item.
                if (fixedPlacements != null) {
                    int size2 = fixedPlacements.size();
                    for (int index2 = 0; index2 < size2; index2++) {
                        Pair pair2 = (Pair) fixedPlacements.get(index2);
                        h2.j0_2.h(decoratedMeasurer, (h2.k0_2) pair2.getFirst(), ((G2.j_2) pair2.getSecond()).a);
                    }
                }
                if (deferredPlacements != null) {
                    int size3 = deferredPlacements.size();
                    for (int index3 = 0; index3 < size3; index3++) {
                        Pair pair3 = (Pair) deferredPlacements.get(index3);
                        h2.k0_2 placeable1 = (h2.k0_2) pair3.getFirst();
                        Function0 posProducer2 = (Function0) pair3.getSecond();
                        h2.j0_2.h(decoratedMeasurer, placeable1, posProducer2 != null ? ((G2.j_2) posProducer2.invoke()).a : 0L);
                    }
                }
                return unit;
            case 19:
                J0_2 it = (J0_2) arg;
                HashMap map2 = (HashMap) target;
                R.C_2 context = (R.C_2) extra;
                Intrinsics.checkNotNullParameter(it, "it");
                Object entry = map2.get(it);
                // A key that is missing, or mapped to null, throws IllegalArgumentException
                // instead of merging.
                if (entry == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                X.e_2 configPair = (X.e_2) entry;
                // The merge receives the captured context and both parts of the stored entry, a
                // and b, in that order.
                Y0_2 merged = it.q(context, configPair.a, configPair.b);
                Intrinsics.checkNotNullExpressionValue(merged, "mergeConfigs(...)");
                return merged;
            case 20:
                // Cases 20 to 23 check that the connection is non-null, then give it to the DAO's
                // b helper. Cases 20 and 23 call d with one captured record; cases 21 and 22 call
                // c with a captured list.
                je.StateDao reportLoader = (je.StateDao) target;
                je.StateRecord request = (je.StateRecord) extra;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                reportLoader.b.d(connection, request);
                return unit;
            case 21:
                je.LogDao logLoader = (je.LogDao) target;
                ArrayList logEntries = (ArrayList) extra;
                androidx.sqlite.SQLiteConnection logConnection = (androidx.sqlite.SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(logConnection, "_connection");
                logLoader.b.c(logConnection, logEntries);
                return unit;
            case 22:
                je.MetricDao metricLoader = (je.MetricDao) target;
                ArrayList selectionTokens = (ArrayList) extra;
                androidx.sqlite.SQLiteConnection metricConnection = (androidx.sqlite.SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(metricConnection, "_connection");
                metricLoader.b.c(metricConnection, selectionTokens);
                return unit;
            case 23:
                je.SessionDao sessionLoader = (je.SessionDao) target;
                je.SessionRecord request2 = (je.SessionRecord) extra;
                androidx.sqlite.SQLiteConnection sessionConnection = (androidx.sqlite.SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(sessionConnection, "_connection");
                sessionLoader.b.d(sessionConnection, request2);
                return unit;
            case 24:
                Function0 logicResultProvider = (Function0) target;
                Function0 logicInputProvider = (Function0) extra;
                Z0.g_2 callbackBundle = (Z0.g_2) arg;
                // The result provider always runs first. A null input provider counts as true, so
                // the bundle is closed unless a provider exists and returns false.
                logicResultProvider.invoke();
                if (logicInputProvider != null ? ((Boolean) logicInputProvider.invoke()).booleanValue() : true) {
                    callbackBundle.close();
                }
                return unit;
            case 25:
                h2.k0_2 mainPlaceable = (h2.k0_2) target;
                h2.k0_2 avatarPlaceable = (h2.k0_2) extra;
                h2.j0_2 decoratedMeasurer2 = (h2.j0_2) arg;
                // wide holds when the main item's x exceeds r1.b_2.f converted to pixels. It picks
                // both spacings; when wide is false, both use m1.u_2.d.
                boolean wide = mainPlaceable.x > decoratedMeasurer2.r0(r1.b_2.f);
                float spacingX = wide ? m1.u_2.b : m1.u_2.d;
                float spacingY = wide ? m1.u_2.c : m1.u_2.d;
                // The avatar is always placed at the origin, before the main item.
                h2.j0_2.i(decoratedMeasurer2, avatarPlaceable, 0, 0);
                // placeX is the smaller of the avatar's x minus spacingX in pixels and a bound
                // from m1.u_2.f minus the main x. Example: avatar x 40, spacing 4 px, bound 100
                // and main x 30 give min(36, 70) = 36.
                int placeX = Math.min(avatarPlaceable.x - decoratedMeasurer2.r0(spacingX), ((int) decoratedMeasurer2.b(m1.u_2.f, Float.POSITIVE_INFINITY)) - mainPlaceable.x);
                int negatedHeight = -mainPlaceable.y;
                // The y is the larger of spacingY in pixels minus the main y and a bound from
                // m1.u_2.e. Example: main y 20, spacing 4 px and bound -12 give max(-16, -12) =
                // -12.
                h2.j0_2.i(decoratedMeasurer2, mainPlaceable, placeX, Math.max(decoratedMeasurer2.r0(spacingY) + negatedHeight, (int) decoratedMeasurer2.b(m1.u_2.e, Float.NEGATIVE_INFINITY)));
                return unit;
            case 26:
                X5_2 selectionRange = (X5_2) target;
                K0_2 params = (K0_2) extra;
                j2.F_2 drawDelegateDensity = (j2.F_2) arg;
                long v = params.v;
                r0_2 shape = Q1_2.a_2;
                float cellSize = z1_2.a_2;
                // d1 and d2 are the same cell size in pixels, used as column width and row height.
                // d3 is the bar height, and inset centres the bar in its row. Example: a 40 px
                // cell and a 32 px bar give inset 4.
                float d1 = drawDelegateDensity.h0(cellSize);
                float d2 = drawDelegateDensity.h0(cellSize);
                float d3 = drawDelegateDensity.h0(r1.n_2.k);
                float two = 2;
                float inset = (d2 - d3) / two;
                R1.d_2 scope = drawDelegateDensity.x;
                float width = Float.intBitsToFloat((int) (scope.f() >> 32));
                float columns = 7;
                // The gap between columns comes from j0.h_2.b using seven columns, the cell width
                // and the canvas width.
                float separatorProgress = j0.h_2.b(columns, d1, width, columns);
                // Start and end positions are packed as (column << 32 | row)
                long sx = selectionRange.a;
                int sy = (int) (sx & 4294967295L);
                long end = selectionRange.b;
                int dy = (int) (end >> 32);
                int ey = (int) (end & 4294967295L);
                // A start with flag c begins mid-cell; an end with flag d stops mid-cell and
                // otherwise at the cell's far edge. Example: column 2, cell 40 and gap 8 give
                // startOffset 2 × 48 = 96.
                float startOffset = ((int) (sx >> 32)) * (d1 + separatorProgress);
                float startPadding = selectionRange.c ? d1 / two : 0.0f;
                float halfGap = separatorProgress / two;
                float startX = startOffset + startPadding + halfGap;
                float startY = (sy * d2) + inset;
                float endX = (dy * (separatorProgress + d1)) + (selectionRange.d ? d1 / two : d1) + halfGap;
                float endY = (ey * d2) + inset;
                boolean rtl = drawDelegateDensity.getLayoutDirection() == G2.LayoutDirection.Rtl;
                // In RTL, both x values are mirrored against the canvas width before any bar is
                // drawn.
                if (rtl) {
                    startX = Float.intBitsToFloat((int) (scope.f() >> 32)) - startX;
                    endX = Float.intBitsToFloat((int) (scope.f() >> 32)) - endX;
                }
                // The first bar runs from startX to endX when both ends share a row. Otherwise it
                // runs to the right edge, or in RTL takes the negative width -startX back to 0.
                R1.d_2.D(drawDelegateDensity, v, (((long) Float.floatToRawIntBits(startX)) << 32) | (((long) Float.floatToRawIntBits(startY)) & 4294967295L), (((long) Float.floatToRawIntBits(sy == ey ? endX - startX : rtl ? -startX : Float.intBitsToFloat((int) (scope.f() >> 32)) - startX)) << 32) | (((long) Float.floatToRawIntBits(d3)) & 4294967295L), 0.0f, null, 120);
                if (sy != ey) {
                    // Full-width bars fill only the rows strictly between start and end, from the
                    // lowest one upward. Example: sy 1 and ey 4 draw rows 3 and then 2.
                    for (int row = (ey - sy) - 1; row > 0; row--) {
                        float yy = (row * d2) + startY;
                        R1.d_2.D(drawDelegateDensity, v, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(yy)) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.f() >> 32)))) << 32) | (((long) Float.floatToRawIntBits(d3)) & 4294967295L), 0.0f, null, 120);
                    }
                    // The last bar starts at the leading edge, 0 in LTR or the canvas width in
                    // RTL, and ends at endX. In RTL this gives a negative width.
                    float lx = drawDelegateDensity.getLayoutDirection() == G2.LayoutDirection.Ltr ? 0.0f : Float.intBitsToFloat((int) (scope.f() >> 32));
                    R1.d_2.D(drawDelegateDensity, v, (((long) Float.floatToRawIntBits(lx)) << 32) | (((long) Float.floatToRawIntBits(endY)) & 4294967295L), (((long) Float.floatToRawIntBits(rtl ? endX - Float.intBitsToFloat((int) (scope.f() >> 32)) : endX)) << 32) | (((long) Float.floatToRawIntBits(d3)) & 4294967295L), 0.0f, null, 120);
                }
                // a() is called only after every highlight bar has been drawn.
                drawDelegateDensity.a();
                return unit;
            case 27:
                M0_2 activityMetadata = (M0_2) extra;
                l2 tracker2 = (l2) target;
                r2.B_2 writer = (r2.B_2) arg;
                // The writer is first given 6 through r2.y_2.m, then a fc.m_2 built from the
                // captured tracker and metadata through r2.y_2.b.
                r2.y_2.m(writer, 6);
                r2.y_2.b(writer, new fc.m_2(tracker2, activityMetadata));
                return unit;
            case 28:
                View view = (View) target;
                Function0 callback = (Function0) extra;
                // Pairs the view with the callback in o2_2 and returns it inside a K2.a built with
                // 14.
                o2_2 viewCallback = new o2_2(view, callback);
                return new K2.a(14, viewCallback);
            default:
                // Reached by any caseId outside 0 to 28. primary must be a P1.Q_2 and secondary a
                // state holding a G2.f_2.
                P1.Q_2 shapeOutline = (P1.Q_2) target;
                N0_2 state = (N0_2) extra;
                P1.N_2 decorationDrawContext = (P1.N_2) arg;
                float value2 = ((G2.f_2) state.getValue()).x;
                float density = decorationDrawContext.B0.getDensity();
                // The state's x value is multiplied by the context density before it is passed to
                // n. The outline is then set through p, followed by e(true).
                decorationDrawContext.n(density * value2);
                decorationDrawContext.p(shapeOutline);
                decorationDrawContext.e(true);
                return unit;
        }
    }

    /**
     * Fixes the case at 27. Only tracker and data are kept, as primary and secondary, matching the
     * casts in case 27.
     */
    public LambdaDispatcher(boolean flag, String first, String second, String third, l2 tracker, M0_2 data) {
        this.caseId = 27;
        this.primary = tracker;
        this.secondary = data;
    }
}
