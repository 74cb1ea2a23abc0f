package app.measure;

import java.util.Map;

/**
 * The result of measuring a layout: its size and its items, released by dispose.
 */
public interface LayoutInfo {
    void dispose();

    int getHeight();

    Map getItems();

    int getWidth();
}
