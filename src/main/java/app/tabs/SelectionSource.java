package app.tabs;

/**
 * Where a tab selection came from: the user tapping the tab bar, or the app setting it.
 */
public enum SelectionSource {
    USER,
    PROGRAMMATIC
}
