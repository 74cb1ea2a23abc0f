package pdf.operator;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringBuilderUtils;
import hashing.FloatHashUtil;

public final class PdfOperator {
    public byte[] bytes;
    public final String name;

    public PdfOperator(String name) {
        this.name = name;
        if (name.startsWith("/")) {
            throw new IllegalArgumentException(
                    StringBuilderUtils.concat("Operators are not allowed to start with / '", name, "'"));
        }
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendAndBuild(new StringBuilder("PDFOperator{"), this.name, "}");
    }

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    // Returns a shared instance per operator name; empty names are never cached.
    public static PdfOperator intern(String str) {
        if (str.equals("") || "".equals(str)) {
            return new PdfOperator(str);
        }
        ConcurrentHashMap map = cache;
        PdfOperator operator = (PdfOperator) map.get(str);
        if (operator == null) {
            operator = (PdfOperator) map.putIfAbsent(str, new PdfOperator(str));
            if (operator == null) {
                operator = (PdfOperator) map.get(str);
            }
        }
        return operator;
    }
}
