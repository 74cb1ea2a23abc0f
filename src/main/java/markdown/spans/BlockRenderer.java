package markdown.spans;

import markup.BlockRange;
import markup.Style;

import java.util.List;

// Strategy for transforming logical blocks into styled text spans.
public interface BlockRenderer {
    // Builds rendered spans for a single block.
    List<Object> createSpans(BlockRange range, Style style);

    // Returns all span classes managed by this renderer.
    List<Class<?>> getSpanClasses();

    // Indicates whether this block type may contain nested blocks.
    boolean isNestable();

    // Generates the textual marker inserted before a block.
    String getPrefix(BlockRange range);
}
