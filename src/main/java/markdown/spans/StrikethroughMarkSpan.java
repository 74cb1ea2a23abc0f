/*
 * Strikethrough span with the markdown span marker, kept as its own class.
 */
package markdown.spans;

import android.text.style.StrikethroughSpan;

import spancore.MarkdownSpan;

public final class StrikethroughMarkSpan extends StrikethroughSpan implements MarkdownSpan {}
