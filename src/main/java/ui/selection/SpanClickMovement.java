/*
 * Turns touches on a TextView into link clicks, link long-presses and spoiler reveals, and leaves
 * everything else to the arrow-key movement behaviour. On ACTION_DOWN it records where the finger
 * landed and which LinkSpan lies under it, then schedules a long-press callback. MOVE past the
 * touch slop and CANCEL both clear that press. On UP, a still-hidden spoiler span under the finger
 * takes priority: it is revealed together with every span overlapping it. Otherwise a click fires
 * only if the finger lifts on the same link it pressed. All of this state lives in fields shared
 * between successive events of one gesture.
 */
package ui.selection;

import shared.SpoilerRevealAction;


import java.util.Iterator;

import functions.SpanOffsetFunction;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import actions.InvalidateRunnable;

import app.richtext.LinkSpan;
import app.richtext.StyleCacheSpan;

import spoiler.SpoilerOverlay;
import spoiler.SpoilerOverlayDrawer;
import spoiler.SpoilerTextView;

import java.util.List;
import java.util.Set;

import callbacks.LongPressRunnable;

public final class SpanClickMovement extends ArrowKeyMovementMethod {
    /**
     * The long-press callback that is currently pending, or null; at most one is posted at a time.
     */
    public LongPressRunnable longPressRunnable;
    /**
     * The down coordinates in view space; they are compared against later MOVE events to measure
     * drag distance.
     */
    public float downX;
    public float downY;
    /**
     * The link under the finger at ACTION_DOWN. It is cleared by drag, cancel or release.
     */
    public LinkSpan pressedSpan;
    public boolean pressHandled;
    /**
     * Long-press callbacks run on the main thread's queue, so they can be removed again from touch
     * handling.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on each ACTION_DOWN to whether the touch hit text; it decides whether unconsumed events
     * reach the superclass.
     */
    public boolean dispatchEnabled = true;

    /**
     * Moves the event point into layout space by subtracting the total padding and adding the
     * scroll. For example, x 50, padding left 16 and scrollX 0 give 34. The result is null when
     * there is no layout, when the point lies above or below the text, or when it lies left or
     * right of that line's drawn extent, so a tap in the blank area past a short line hits
     * nothing.
     */
    public static Integer offsetAt(TextView textView, MotionEvent motionEvent) {
        float x = (motionEvent.getX() - textView.getTotalPaddingLeft()) + textView.getScrollX();
        float y = (motionEvent.getY() - textView.getTotalPaddingTop()) + textView.getScrollY();
        Layout layout = textView.getLayout();
        if (layout == null || y < 0.0f || y > layout.getHeight()) {
            return null;
        }
        int lineForVertical = layout.getLineForVertical((int) y);
        if (x < layout.getLineLeft(lineForVertical) || x > layout.getLineRight(lineForVertical)) {
            return null;
        }
        return Integer.valueOf(layout.getOffsetForHorizontal(lineForVertical, x));
    }

    public final void cancelLongPressRunnable() {
        LongPressRunnable longPressRunnable = this.longPressRunnable;
        if (longPressRunnable != null) {
            this.handler.removeCallbacks(longPressRunnable);
        }
        this.longPressRunnable = null;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        Intrinsics.checkNotNullParameter(spannable, "buffer");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            Integer offsetAt = offsetAt(textView, motionEvent);
            LinkSpan linkSpan = null;
            if (offsetAt != null) {
                int position = offsetAt.intValue();
                Object[] spans = spannable.getSpans(position, position, LinkSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
                linkSpan = (LinkSpan) ArraysKt.firstOrNull(spans);
            }
            this.pressedSpan = linkSpan;
            this.pressHandled = linkSpan != null;
            this.dispatchEnabled = offsetAt(textView, motionEvent) != null;
            LinkSpan pressed = this.pressedSpan;
            if (pressed != null) {
                // Any earlier callback is removed first, so at most one long-press is ever
                // pending.
                cancelLongPressRunnable();
                LongPressRunnable longPressRunnable = new LongPressRunnable(pressed, textView, this, 2);
                this.handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                this.longPressRunnable = longPressRunnable;
            }
        } else if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    cancelLongPressRunnable();
                    this.pressHandled = false;
                    this.pressedSpan = null;
                }
            } else {
                ViewConfiguration viewConfiguration = ViewConfiguration.get(textView.getContext());
                // A move beyond the system touch slop on either axis turns the gesture into a
                // drag. The press is dropped so that neither the long-press nor the click fires.
                if (Math.abs(motionEvent.getX() - this.downX) > viewConfiguration.getScaledTouchSlop() || Math.abs(motionEvent.getY() - (this.downY)) > viewConfiguration.getScaledTouchSlop()) {
                    cancelLongPressRunnable();
                    this.pressHandled = false;
                    this.pressedSpan = null;
                }
            }
        } else {
            // The pressed span is kept in a local before the state is cleared.
            cancelLongPressRunnable();
            LinkSpan pressed = this.pressedSpan;
            this.pressHandled = false;
            this.pressedSpan = null;
            // The spoiler check runs before link handling, so a tap on a hidden spoiler is
            // consumed even when a link overlaps it.
            Integer offset = offsetAt(textView, motionEvent);
            if (offset != null) {
                int position = offset.intValue();
                Object[] spoilerSpans = spannable.getSpans(position, position, StyleCacheSpan.class);
                Intrinsics.checkNotNullExpressionValue(spoilerSpans, "getSpans(...)");
                int length = spoilerSpans.length;
                int index = 0;
                StyleCacheSpan hiddenSpan;
                while (true) {
                    if (index >= length) {
                        hiddenSpan = null;
                        break;
                    }
                    StyleCacheSpan styleCacheSpan = (StyleCacheSpan) spoilerSpans[index];
                    // A span with neither flag set is still hidden; the reveal code below sets
                    // hasBold once a span is shown and hasItalic while it animates, so those spans
                    // are skipped.
                    if (styleCacheSpan.hasBold || styleCacheSpan.hasItalic) {
                        index++;
                    } else {
                        hiddenSpan = styleCacheSpan;
                        break;
                    }
                }

                if (hiddenSpan != null) {
                    // Revealing needs a SpoilerTextView that has an overlay drawer. Without one,
                    // the code falls through to link handling.
                    SpoilerTextView spoilerTextView = textView instanceof SpoilerTextView ? (SpoilerTextView) textView : null;
                    SpoilerOverlayDrawer spoilerOverlayDrawer = spoilerTextView != null ? spoilerTextView.getSpoilerOverlayDrawer() : null;
                    if (spoilerOverlayDrawer != null) {
                        StyleCacheSpan[] allSpans = spannable.getSpans(0, spannable.length(), StyleCacheSpan.class);
                        List group;
                        if (allSpans.length <= 1) {
                            group = CollectionsKt.listOf(hiddenSpan);
                        } else {
                            // Collect every span overlapping the growing range until nothing more is added
                            Set collected = SetsKt.mutableSetOf(new StyleCacheSpan[]{hiddenSpan});
                            int groupStart = spannable.getSpanStart(hiddenSpan);
                            int groupEnd = spannable.getSpanEnd(hiddenSpan);
                            boolean changed = true;
                            // Passes repeat until one adds nothing. This ends because the
                            // collected set only grows and is bounded by the number of spans.
                            while (changed) {
                                Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(allSpans);
                                changed = false;
                                while (iterator.hasNext()) {
                                    StyleCacheSpan other = (StyleCacheSpan) iterator.next();
                                    if (!collected.contains(other)) {
                                        int otherStart = spannable.getSpanStart(other);
                                        int otherEnd = spannable.getSpanEnd(other);
                                        // The test is inclusive, so spans that merely touch also
                                        // join. For example, a group at 5–10 takes in a span at
                                        // 10–14 and widens to 5–14, which can then pull in a span
                                        // at 14–20 in the same pass or a later one.
                                        if (otherEnd >= groupStart && otherStart <= groupEnd) {
                                            collected.add(other);
                                            if (otherStart < groupStart) {
                                                groupStart = otherStart;
                                            }
                                            if (otherEnd > groupEnd) {
                                                groupEnd = otherEnd;
                                            }
                                            changed = true;
                                        }
                                    }
                                }
                            }
                            // The set has no order, so the group is sorted with a comparator built
                            // over the spannable before it is revealed.
                            group = CollectionsKt.sortedWith(collected, new SpanOffsetFunction(8, spannable));
                        }
                        // A one-element array gives every callback the same mutable count, which
                        // starts at the group size.
                        int[] remaining = {group.size()};
                        for (StyleCacheSpan span : (List<StyleCacheSpan>) group) {
                            InvalidateRunnable onRevealed = new InvalidateRunnable(remaining, 20, textView);
                            SpoilerOverlay overlay = spoilerOverlayDrawer.currentOverlay();
                            // With no current overlay the span is marked revealed at once, and its
                            // callback runs directly instead of after an animation.
                            if (overlay == null) {
                                span.hasBold = true;
                                span.hasItalic = false;
                                onRevealed.invoke();
                                continue;
                            }
                            // hasItalic is set before the animation starts, so a second tap during
                            // the animation skips this span instead of starting another reveal.
                            span.hasItalic = true;
                            spoilerOverlayDrawer.animator.animate(span, overlay, new SpoilerRevealAction(span, spoilerOverlayDrawer, onRevealed, 7));
                        }
                        // Returning true consumes the release, so no link click or selection
                        // handling follows the reveal.
                        textView.invalidate();
                        return true;
                    }
                }
            }
            if (pressed != null) {
                Integer releaseOffset = offsetAt(textView, motionEvent);
                LinkSpan releasedSpan = null;
                if (releaseOffset != null) {
                    int position = releaseOffset.intValue();
                    Object[] linkSpans = spannable.getSpans(position, position, LinkSpan.class);
                    Intrinsics.checkNotNullExpressionValue(linkSpans, "getSpans(...)");
                    releasedSpan = (LinkSpan) ArraysKt.firstOrNull(linkSpans);
                }
                // Spans are compared by identity, so the click fires only when the finger lifts on
                // exactly the span it pressed; a drag onto another link does nothing.
                if (releasedSpan == pressed) {
                    pressed.onClick(textView);
                    return true;
                }
            }
        }
        // Events that are not consumed reach the arrow-key movement handling only when the last
        // ACTION_DOWN landed on text.
        return this.dispatchEnabled && super.onTouchEvent(textView, spannable, motionEvent);
    }
}
