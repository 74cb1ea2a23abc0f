/*
 * A value object pairing a set of conflicting styles with a set of blocking styles. Equality,
 * hashing and the text form all derive from those two sets.
 */
package markdown.spans;

import kotlin.collections.SetsKt;

import java.util.Objects;
import java.util.Set;

// Holds configs for merging styles
public final class StyleMergingConfig {
    /**
     * Both fields hold the same empty set, so any two instances are equal and share one hash code.
     */
    public final Set<?> conflictingStyles = SetsKt.emptySet();

    public final Set<?> blockingStyles = conflictingStyles;

    public StyleMergingConfig() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyleMergingConfig)) {
            return false;
        }
        StyleMergingConfig other = (StyleMergingConfig) o;
        if (!Objects.equals(conflictingStyles, other.conflictingStyles)) {
            return false;
        }
        if (!Objects.equals(blockingStyles, other.blockingStyles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 × conflicting plus blocking, over the same two fields that
        // equals compares.
        int result = conflictingStyles.hashCode() * 31;
        return blockingStyles.hashCode() + result;
    }

    @Override
    public String toString() {
        return "StyleMergingConfig(conflictingStyles=" + conflictingStyles + ", blockingStyles=" + blockingStyles + ")";
    }
}
