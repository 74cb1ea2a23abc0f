package app.tabs;

/**
 * A view that is told of the tabs' navigation state.
 */
public interface NavigationObserver {
}
