/*
 * Background-color span for links, with its own class so it can be looked up separately.
 */
package markdown.spans;

import android.text.style.BackgroundColorSpan;

import spancore.MarkdownSpan;

public final class LinkBackgroundSpan extends BackgroundColorSpan implements MarkdownSpan {
    public LinkBackgroundSpan(int color) {
        super(color);
    }
}
