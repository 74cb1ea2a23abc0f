package split;

/**
 * How a splitter cuts a sequence: the matcher trimmed from each token's ends and the most tokens
 * to give.
 */
public final class SplitSpec {
    public final Object matcher;
    public final int limit;

    public SplitSpec(Object matcher, int limit) {
        this.matcher = matcher;
        this.limit = limit;
    }
}
