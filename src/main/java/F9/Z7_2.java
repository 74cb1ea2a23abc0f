package F9;

/**
 * Turns an ML event into the bytes a transport sends, in the format picked by kind.
 */
public final class Z7_2 {
    public final int kind;

    public Z7_2(int kind) {
        this.kind = kind;
    }
}
