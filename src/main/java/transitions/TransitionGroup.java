package transitions;

import java.util.ArrayList;
import java.util.List;

/**
 * Transition items run together.
 */
public final class TransitionGroup {
    public final List<TransitionItem> items = new ArrayList<>();
}
