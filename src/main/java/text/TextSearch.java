package text;

public final class TextSearch {
    private TextSearch() {
    }

    /**
     * Index of the first c at or after startIndex, or -1. Bit 2 of mask leaves startIndex at
     * its default of 0.
     */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return text.indexOf(c, (mask & 2) != 0 ? 0 : startIndex);
    }
}
