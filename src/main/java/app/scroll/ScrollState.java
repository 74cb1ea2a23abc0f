package app.scroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableStateKt;

import app.coroutines.jvm.ContinuationBase;
import app.foundation.MutationPriority;
import app.nodes.DragJob;
import app.runtime.IntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The scroll state of a lazy grid: the layout last measured, the first visible item and how far
 * it is scrolled, and the part of a drag not yet applied (pendingScroll).
 */
public final class ScrollState {
    /** The saver rememberScrollState hands to rememberSaveable; nothing restores through it here. */
    public static final io.sentry.internal.debugmeta.c_2 saver = new io.sentry.internal.debugmeta.c_2(null, null);
    /** The debug metadata read when items are prefetched. */
    public static io.sentry.internal.debugmeta.c_2 debugMeta;

    /** The first visible item and its scroll offset. */
    public static final class Anchor {
        public final IntState index;
        public final IntState offset;

        Anchor(int index, int offset) {
            this.index = new IntState(index);
            this.offset = new IntState(offset);
        }
    }

    public final Anchor anchor;
    public final MutableState positionState = MutableStateKt.mutableStateOf(ScrollDefaults.EMPTY_POSITION);
    /** Changed to place the items again after a scroll. */
    public final MutableState marker = MutableStateKt.mutableStateOf(Unit.INSTANCE);
    /** The layout of the approach pass, when a lookahead pass has run. */
    public ScrollPosition previous;
    /** Whether a lookahead pass has run. */
    public boolean isReversed;
    public float pendingScroll;
    /** Measures again when a drag cannot move the laid-out items; set once the grid is laid out. */
    public DragJob job;
    /** When set, prefetching reads fixedPosition instead of positionState. */
    public boolean usesFixedPosition;
    public ScrollPosition fixedPosition;
    /** Prefetches the items near the visible ones; none until one is installed. */
    public app.ui.dispatch.PrefetchScheduler prefetcher;

    public ScrollState(int firstIndex, int firstOffset) {
        this.anchor = new Anchor(firstIndex, firstOffset);
    }

    public ScrollPosition layoutInfo() {
        return (ScrollPosition) this.positionState.getValue();
    }

    public boolean canScrollForward() {
        return layoutInfo().canScrollForward;
    }

    public boolean canScrollBackward() {
        return this.anchor.index.getIntValue() != 0 || this.anchor.offset.getIntValue() != 0;
    }

    /** Takes result as the current layout; the scroll it consumed leaves pendingScroll. */
    public void apply(ScrollPosition result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            this.previous = result;
        }
        this.pendingScroll -= result.consumedScroll;
        this.positionState.setValue(result);
        this.anchor.offset.setIntValue(result.firstLineOffset);
        if (!visibleItemsStayedTheSame && result.firstLine != null && result.firstLine.children.length > 0) {
            this.anchor.index.setIntValue(result.firstLine.children[0].row);
        }
    }

    /** A drag moved the layout by delta; no prefetch strategy is installed here to be told. */
    public void onDrag(float delta, ScrollPosition layout) {
    }

    /**
     * Runs block with this state as its scroll scope. A block that suspends returns
     * COROUTINE_SUSPENDED; its resumption re-enters here through StateContinuation, whose sign bit
     * marks the call as a resumption.
     */
    public Object scroll(MutationPriority priority, Function2 block, kotlin.coroutines.Continuation completion) {
        StateContinuation continuation;
        if (completion instanceof StateContinuation && (((StateContinuation) completion).signFlags & Integer.MIN_VALUE) != 0) {
            continuation = (StateContinuation) completion;
            continuation.signFlags -= Integer.MIN_VALUE;
        } else {
            continuation = new StateContinuation(this, ContinuationBase.of(completion));
        }
        switch (continuation.signFlags) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                continuation.dispatcher = priority;
                continuation.signFlags = 1;
                Object result = block.invoke(this, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
