package positions;

/**
 * Moves to a position.
 */
public interface PositionController {
    void moveTo(int position);
}
