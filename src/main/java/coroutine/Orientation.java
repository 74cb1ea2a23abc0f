package coroutine;

/**
 * The axis a layout scrolls along.
 */
public enum Orientation {
    Vertical,
    Horizontal
}
