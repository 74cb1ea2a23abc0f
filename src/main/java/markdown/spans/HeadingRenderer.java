/*
 * Renders a heading block as one heading span built from the block's level and the shared style,
 * and writes a marker of '#' characters before it. Headings are reported as not nestable.
 */
package markdown.spans;

import kotlin.collections.CollectionsKt;

import strings.StringBuilderAppender;
import math.MathUtils;
import kotlin.text.StringsKt;

import java.util.List;

import markup.BlockRange;
import markup.Style;
import blocks.HeadingSpan;

public final class HeadingRenderer implements BlockRenderer {
    @Override
    public List<Object> createSpans(final BlockRange range, final Style style) {
        return CollectionsKt.listOf(new HeadingSpan(range.level, style));
    }

    @Override
    public List<Class<?>> getSpanClasses() {
        return CollectionsKt.listOf(HeadingSpan.class);
    }

    @Override
    public boolean isNestable() {
        return false;
    }

    @Override
    public String getPrefix(BlockRange range) {
        int level = range.level;
        int clampedLevel = MathUtils.clamp(level, 1, 6);
        // The level is clamped to 1..6 before repeating '#', so level 9 yields six '#' and level 0
        // or below yields one, then a space is joined on.
        return StringBuilderAppender.join(StringsKt.repeat("#", clampedLevel), " ");
    }
}
