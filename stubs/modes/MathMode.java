// Stands in for a Material animation owner (renamed modes.MathMode) told when its animation ends.
package modes;

public class MathMode {
    public boolean finished;

    public void finish() {
        this.finished = true;
    }
}
