package app.scroll;

import app.measure.LayoutInfo;
import app.spec.ScrollSpec;

import coroutine.Orientation;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

/**
 * One measured layout of a lazy grid: the first visible line and how far it is scrolled, whether
 * it can scroll on, and the viewport. findItem gives the same layout moved by a whole number of
 * pixels when that needs no new measuring.
 */
public final class ScrollPosition {
    public final LayoutGroup firstLine;
    public final int firstLineOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final LayoutInfo measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope scope;
    public final ScrollSpec spec;
    public final int slotsPerLine;
    public final Function1 itemsAt;
    public final Function1 lineOf;
    public final List visibleItems;
    public final int viewportStart;
    public final int viewportEnd;
    public final int totalItems;
    public final Orientation orientation;
    public final int afterContentPadding;
    public final int spacing;

    public ScrollPosition(LayoutGroup firstLine, int firstLineOffset, boolean canScrollForward, float consumedScroll, LayoutInfo measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope scope, ScrollSpec spec, int slotsPerLine, Function1 itemsAt, Function1 lineOf, List visibleItems, int viewportStart, int viewportEnd, int totalItems, Orientation orientation, int afterContentPadding, int spacing) {
        this.firstLine = firstLine;
        this.firstLineOffset = firstLineOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.scope = scope;
        this.spec = spec;
        this.slotsPerLine = slotsPerLine;
        this.itemsAt = itemsAt;
        this.lineOf = lineOf;
        this.visibleItems = visibleItems;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.totalItems = totalItems;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
    }

    /** Width in the high and height in the low 32 bits. */
    public long packedSize() {
        return ((long) this.measureResult.getWidth() << 32) | (this.measureResult.getHeight() & 0xffffffffL);
    }

    /**
     * This layout scrolled by delta pixels (positive moves towards the start), or null when that
     * would take the first line out of view or a new measure is due. The copy reports delta as
     * consumed.
     */
    public ScrollPosition findItem(int delta, boolean updateAnimations) {
        int offset = this.firstLineOffset - delta;
        if (this.remeasureNeeded || this.firstLine == null || this.visibleItems.isEmpty() || offset < 0 || offset >= this.firstLine.extent) {
            return null;
        }
        return new ScrollPosition(this.firstLine, offset, this.canScrollForward || delta > 0, delta, this.measureResult, this.scrollBackAmount, false, this.scope, this.spec, this.slotsPerLine, this.itemsAt, this.lineOf, this.visibleItems, this.viewportStart, this.viewportEnd, this.totalItems, this.orientation, this.afterContentPadding, this.spacing);
    }
}
