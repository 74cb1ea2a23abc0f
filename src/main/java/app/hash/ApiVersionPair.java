/*
 * Holds a runtime version and an expected version as an immutable pair of ints, compared and
 * hashed field by field.
 */
package app.hash;

import strings.StringBuilderAppender;

public final class ApiVersionPair {
    public final int expected;
    public final int runtime;

    /**
     * The constructor takes runtime first and expected second, which is the reverse of the field
     * declaration order.
     */
    public ApiVersionPair(int runtime, int expected) {
        this.runtime = runtime;
        this.expected = expected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiVersionPair)) {
            return false;
        }
        ApiVersionPair apiVersionPair = (ApiVersionPair) obj;
        return this.runtime == apiVersionPair.runtime && this.expected == apiVersionPair.expected;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * runtime + expected, because Integer.hashCode returns the value itself;
        // runtime 1 and expected 2 hash to 31 + 2 = 33.
        return Integer.hashCode(this.expected) + (Integer.hashCode(this.runtime) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.concat(this.runtime, "ZigApiVersions(runtime=", this.expected, ", expected=", ")");
    }
}
