package app.popup;

import app.unit.Direction;
import app.unit.PixelBounds;

/**
 * Places a popup: its packed position from the anchor bounds, window size, layout direction and
 * the popup's packed size.
 */
public interface PositionProvider {
    long calculatePosition(PixelBounds anchorBounds, long windowSize, Direction layoutDirection, long popupContentSize);
}
