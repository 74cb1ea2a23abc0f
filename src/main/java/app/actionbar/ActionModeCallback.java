package app.actionbar;

/**
 * The callback of an action mode's menu.
 */
public interface ActionModeCallback {
}
