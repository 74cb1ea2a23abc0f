package functions;

import android.text.Spannable;

import java.util.Comparator;

/**
 * Orders spans of one text by where each starts in it.
 */
public final class SpanOffsetFunction implements Comparator<Object> {
    public final int kind;
    public final Spannable spannable;

    /** Kind 8 is the only kind there is: order by span start. */
    public SpanOffsetFunction(int kind, Spannable spannable) {
        this.kind = kind;
        this.spannable = spannable;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(spannable.getSpanStart(first), spannable.getSpanStart(second));
    }
}
