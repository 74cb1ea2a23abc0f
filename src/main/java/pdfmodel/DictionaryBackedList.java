package pdfmodel;

import java.util.AbstractList;

import cos.PdfName;
import cos.PdfStream;

/**
 * A one-element list of a dictionary entry's single value (such as one filter name), tied to the
 * dictionary and key it came from.
 */
public final class DictionaryBackedList extends AbstractList<Object> {
    public final Object item;
    public final PdfStream dictionary;
    public final PdfName key;

    public DictionaryBackedList(Object actual, Object item, PdfStream dictionary, PdfName key) {
        this.item = item;
        this.dictionary = dictionary;
        this.key = key;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
