/*
 * Represents a named PDF content operator and interns instances per name in a shared concurrent
 * map, so repeated lookups of a name return one object. Names that begin with a slash are rejected
 * when the object is constructed.
 */
package pdf.operator;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringBuilderUtils;
import hashing.FloatHashUtil;

public final class PdfOperator {
    public byte[] bytes;
    public final String name;

    public PdfOperator(String name) {
        this.name = name;
        // The field is assigned before this check, and a null name throws NullPointerException
        // here.
        if (name.startsWith("/")) {
            throw new IllegalArgumentException(
                    StringBuilderUtils.concat("Operators are not allowed to start with / '", name, "'"));
        }
    }

    @Override
    public final String toString() {
        // Renders the operator as PDFOperator{name}, for example PDFOperator{Tj}.
        return FloatHashUtil.appendAndBuild(new StringBuilder("PDFOperator{"), this.name, "}");
    }

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    // Returns a shared instance per operator name; empty names are never cached.
    public static PdfOperator intern(String name) {
        if (name.equals("") || "".equals(name)) {
            // Each call with an empty name builds a new object, so two empty-name operators are
            // never the same instance.
            return new PdfOperator(name);
        }
        ConcurrentHashMap map = cache;
        PdfOperator operator = (PdfOperator) map.get(name);
        if (operator == null) {
            // When another thread stored the name first, putIfAbsent returns that entry and both
            // callers share it. A null result means this call's new instance was stored, and it is
            // then read back from the map.
            operator = (PdfOperator) map.putIfAbsent(name, new PdfOperator(name));
            if (operator == null) {
                operator = (PdfOperator) map.get(name);
            }
        }
        return operator;
    }
}
