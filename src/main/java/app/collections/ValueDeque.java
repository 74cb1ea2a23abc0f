package app.collections;

import java.util.ArrayDeque;

/**
 * A stack of saved values: pushed at the end, popped with removeLast.
 */
public final class ValueDeque extends ArrayDeque<Object> {
}
