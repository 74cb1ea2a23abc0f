package markup;

/**
 * Kinds of inline markdown styles.
 */
public enum InlineType {
    BOLD, ITALIC, LINK, SPOILER, STRIKETHROUGH, UNDERLINE
}
