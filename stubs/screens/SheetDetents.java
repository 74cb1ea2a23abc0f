// Stands in for react-native-screens' sheet detents: the heights a form sheet rests at, as fractions of the window (-1 fits the content).
package screens;

import java.util.List;

public final class SheetDetents {
    public final List<Double> values;

    public SheetDetents(List<Double> values) {
        this.values = values;
    }

    /** The highest detent; detents are kept in ascending order. */
    public double highest() {
        return this.values.get(this.values.size() - 1);
    }
}
