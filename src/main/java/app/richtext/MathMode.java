package app.richtext;

/**
 * How a formula is set: inline within a line of text, or as a block of its own.
 */
public enum MathMode {
    INLINE, DISPLAY
}
