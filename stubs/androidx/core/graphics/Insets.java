// Stands in for androidx.core's Insets: NONE, and max(x, y) the larger of each side.
package androidx.core.graphics;

public final class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Public here; androidx.core keeps it private, and its Insets.of reuses NONE for four zeros.
     */
    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Insets max(Insets x, Insets y) {
        return new Insets(Math.max(x.left, y.left), Math.max(x.top, y.top), Math.max(x.right, y.right), Math.max(x.bottom, y.bottom));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Insets && ((Insets) other).left == left && ((Insets) other).top == top && ((Insets) other).right == right && ((Insets) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
