/*
 * Stores PDF values under PdfName keys; lookups depend on PdfName's text-based equality, and the
 * typed getters return null when a key is absent or holds another type.
 */
package cos;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary: entries by name, in insertion order.
 */
public class PdfDictionary extends PdfBase {
    public final Map<PdfName, PdfBase> entries = new LinkedHashMap<>();

    public void setItem(PdfName key, PdfBase value) {
        // Putting an existing key replaces its value but keeps the key's first position in
        // iteration order.
        entries.put(key, value);
    }

    public void setName(PdfName key, String value) {
        entries.put(key, new PdfName(value));
    }

    public PdfBase getDictionaryObject(PdfName key) {
        return entries.get(key);
    }

    public PdfName getPdfName(PdfName key) {
        PdfBase value = entries.get(key);
        return value instanceof PdfName ? (PdfName) value : null;
    }

    public String getNameAsString(PdfName key) {
        // A missing key and a non-name value both give null here.
        PdfName value = getPdfName(key);
        return value != null ? value.name : null;
    }

    public PdfDictionary getDictionary(PdfName key) {
        PdfBase value = entries.get(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    /** Copies every entry of other in, replacing entries of the same name. */
    public void addAll(PdfDictionary other) {
        entries.putAll(other.entries);
    }
}
