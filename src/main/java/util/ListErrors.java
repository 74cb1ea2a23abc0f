package util;

import java.util.List;

public final class ListErrors {
    private ListErrors() {
    }

    /**
     * The error for an element that is not of the type its reader expects: a ClassCastException
     * naming the element's class.
     */
    public static RuntimeException invalidElement(int index, List list) {
        Object element = list.get(index);
        return new ClassCastException(element == null ? "null" : element.getClass().getName());
    }
}
