// Stands in for androidx.core's Insets (obfuscated a3.c_2): a_2 left, b top, c right, d bottom; e is NONE, b(x, y) the larger of each side.
package a3;

public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);

    public final int a_2;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a_2 = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public static c_2 b(c_2 x, c_2 y) {
        return new c_2(Math.max(x.a_2, y.a_2), Math.max(x.b, y.b), Math.max(x.c, y.c), Math.max(x.d, y.d));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a_2 == a_2 && ((c_2) other).b == b && ((c_2) other).c == c && ((c_2) other).d == d;
    }

    @Override
    public int hashCode() {
        return ((a_2 * 31 + b) * 31 + c) * 31 + d;
    }
}
