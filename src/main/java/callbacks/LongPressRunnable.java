package callbacks;

import android.widget.TextView;

import app.richtext.LinkSpan;
import ui.selection.SpanClickMovement;

/**
 * Fires when a link is held down: the press becomes a long click of the text view, and the
 * link's click on release is suppressed.
 */
public final class LongPressRunnable implements Runnable {
    public final LinkSpan span;
    public final TextView textView;
    public final SpanClickMovement movement;
    public final int kind;

    public LongPressRunnable(LinkSpan span, TextView textView, SpanClickMovement movement, int kind) {
        this.span = span;
        this.textView = textView;
        this.movement = movement;
        this.kind = kind;
    }

    @Override
    public void run() {
        movement.longPressRunnable = null;
        span.suppressClick = true;
        textView.performLongClick();
    }
}
