package markup;

/**
 * An inline range of the parsed markdown; url is the link target, null for other inlines.
 */
public final class InlineRange {
    public final String url;

    public InlineRange(String url) {
        this.url = url;
    }
}
