/*
 * Wraps a name's text, so a freshly built PdfName for Type matches the TYPE constant as a
 * dictionary key.
 */
package cos;

/**
 * A PDF name such as /Type; names are equal when their text is.
 */
public final class PdfName extends PdfBase {
    public static final PdfName TYPE = new PdfName("Type");
    public static final PdfName XOBJECT = new PdfName("XObject");
    public static final PdfName SUBTYPE = new PdfName("Subtype");
    public static final PdfName IMAGE = new PdfName("Image");
    public static final PdfName FILTER = new PdfName("Filter");
    public static final PdfName JPX_DECODE = new PdfName("JPXDecode");
    public static final PdfName WIDTH = new PdfName("Width");
    public static final PdfName HEIGHT = new PdfName("Height");
    public static final PdfName BITS_PER_COMPONENT = new PdfName("BitsPerComponent");
    public static final PdfName FORM = new PdfName("Form");
    public static final PdfName GROUP = new PdfName("Group");
    public static final PdfName TRANSPARENCY = new PdfName("Transparency");
    public static final PdfName S = new PdfName("S");
    public static final PdfName PS = new PdfName("PS");

    /**
     * Stored without the leading slash; toString adds it back, so TYPE prints as /Type.
     */
    public final String name;

    public PdfName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // The name field must be non-null, since equals and hashCode both call methods on it.
        return other instanceof PdfName && ((PdfName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so names with equal text find each other in PdfDictionary's map.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "/" + name;
    }
}
