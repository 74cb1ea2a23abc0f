/*
 * Int wrapper with value-based equals and hashCode, so a freshly built id finds the same map entry
 * as the key it equals. ArgumentConverter's lookup relies on this.
 */
package app.sharedobjects;

public final class SharedObjectId {
    public final int value;

    public SharedObjectId(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SharedObjectId) && value == ((SharedObjectId) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public final String toString() {
        return "SharedObjectId(value=" + value + ")";
    }
}
