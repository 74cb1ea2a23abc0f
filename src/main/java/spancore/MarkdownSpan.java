package spancore;

/**
 * Marks the spans that the markdown renderer adds, so they can be told apart from others.
 */
public interface MarkdownSpan {
}
