/*
 * Abstract base with a static writer of comma-separated ? placeholders, an accepts check that
 * admits any input, and an abstract emitMessage.
 */
package app.db.support;

public abstract class SqlPlaceholderBuilder {
    public static final void appendPlaceholders(int count, StringBuilder sb) {
        // A count of 3 appends ?,?,? with no trailing comma; a count of zero or less appends
        // nothing.
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    public boolean accepts(E5.p0_2 modifierList) {
        return true;
    }

    public abstract void emitMessage(String sql);
}
