package app.core;

/**
 * The cross-axis position of each slot of a grid line, held as an int[].
 */
public final class SlotPositions {
    public final Object value;

    public SlotPositions(Object value) {
        this.value = value;
    }
}
