/*
 * Renders list items as ordered or bullet spans sized by a scale factor, and adds an indent span
 * when the style's indent factor yields a positive width. It also builds a plain-text marker for
 * each item from its level and number. Lists are always reported as nestable.
 */
package markdown.spans;

import kotlin.collections.CollectionsKt;

import strings.StringBuilderAppender;
import kotlin.text.StringsKt;

import java.util.List;

import markup.BlockRange;
import markup.Style;
import blocks.BulletListSpan;
import blocks.IndentSpan;
import blocks.OrderedListSpan;

public final class ListRenderer implements BlockRenderer {
    // 0 for an ordered list, any other value for a bullet list
    public final int listType;
    public final float scale;
    public final boolean nested;

    public ListRenderer(final float scale, final int listType) {
        this.listType = listType;
        this.scale = scale;
        // Fixed to true, so isNestable reports every list as nestable.
        this.nested = true;
    }

    @Override
    public List<Object> createSpans(final BlockRange range, final Style style) {
        Object span = listType == 0
                ? new OrderedListSpan(scale, range.level, range.number)
                : new BulletListSpan(range.level, scale);
        List<Object> spans = CollectionsKt.arrayListOf(span);
        // The width is the factor times the scale, truncated to int; e.g. 1.5 × 10 gives 15, and a
        // result of 0 or less adds no indent span.
        int indent = (int) (style.listIndentFactor * scale);
        if (indent > 0) {
            spans.add(new IndentSpan(indent));
        }
        return spans;
    }

    @Override
    public List<Class<?>> getSpanClasses() {
        return listType == 0
                ? CollectionsKt.listOf(OrderedListSpan.class, IndentSpan.class)
                : CollectionsKt.listOf(BulletListSpan.class, IndentSpan.class);
    }

    @Override
    public boolean isNestable() {
        return nested;
    }

    @Override
    public String getPrefix(BlockRange range) {
        int level = range.level;
        // Indentation: 3 spaces per level
        String indent = StringsKt.repeat("   ", Math.max(level, 0));
        if (listType == 0) {
            // Ordered list: "   N. "
            return indent + range.number + ". ";
        } else {
            // Bullet list: "   - "
            return StringBuilderAppender.join(indent, "- ");
        }
    }
}
