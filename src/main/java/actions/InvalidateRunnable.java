package actions;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Counts down the reveals of one spoiler group, shared through remaining; the last one redraws
 * the text view.
 */
public final class InvalidateRunnable implements Function0<Unit> {
    public final int[] remaining;
    public final int kind;
    public final TextView textView;

    public InvalidateRunnable(int[] remaining, int kind, TextView textView) {
        this.remaining = remaining;
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public Unit invoke() {
        remaining[0]--;
        if (remaining[0] <= 0) {
            textView.invalidate();
        }
        return Unit.INSTANCE;
    }
}
