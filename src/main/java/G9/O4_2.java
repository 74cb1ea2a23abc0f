package G9;

/**
 * The two shared event transformers: Y for proto and Z_2 for json.
 */
public final class O4_2 {
    public static final O4_2 Y = new O4_2("proto");
    public static final O4_2 Z_2 = new O4_2("json");

    public final String format;

    private O4_2(String format) {
        this.format = format;
    }
}
