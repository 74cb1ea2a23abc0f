/*
 * Foreground-color span for italic text, with its own class so it can be looked up separately.
 */
package markdown.spans;

import android.text.style.ForegroundColorSpan;

import spancore.MarkdownSpan;

public final class ItalicColorSpan extends ForegroundColorSpan implements MarkdownSpan {
    public ItalicColorSpan(int color) {
        super(color);
    }
}
