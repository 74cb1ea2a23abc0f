/*
 * Bold style span with the markdown span marker, kept as its own class.
 */
package markdown.spans;

import android.text.style.StyleSpan;

import spancore.MarkdownSpan;

public final class BoldSpan extends StyleSpan implements MarkdownSpan {
    public BoldSpan(int style) {
        super(style);
    }
}
