package app.db.support;

import java.util.AbstractList;

/**
 * A read-only list over a slice of an array; subList gives a view over the same array.
 */
public abstract class BaseImmutableList extends AbstractList<Object> {
    public abstract Object[] backingArray();

    public abstract int arrayStart();

    public abstract int arrayEnd();

    @Override
    public BaseImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new OffsetImmutableList(this, fromIndex, toIndex - fromIndex);
    }
}
