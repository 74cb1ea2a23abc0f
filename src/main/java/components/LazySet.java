package components;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of values built from their sources on first use; sources added before then wait.
 */
public final class LazySet {
    public Set<Object> values;
    public final Set<Object> pendingSources = new HashSet<>();
}
