package screen.sheet;

/**
 * The window size a screen fragment measured; the height is null until it is known.
 */
public final class WindowDimensions {
    private final Integer windowHeight;

    public WindowDimensions(Integer windowHeight) {
        this.windowHeight = windowHeight;
    }

    public Integer getWindowHeight() {
        return this.windowHeight;
    }
}
