// Stands in for Compose's DrawScope under its short name: f is its packed size; x, E and D draw a path, an outline and a rectangle (recorded in drawn, as nothing is drawn on a JVM).
package R1;

import java.util.List;

public interface d_2 {
    long f();

    /** The draw calls made so far: name, then arguments. */
    List<Object[]> drawn();

    static void x(d_2 scope, P1.Path path, long color, float alpha, Object style, int mask) {
        scope.drawn().add(new Object[] {"path", path, color});
    }

    static void E(d_2 scope, P1.p_2 outline, long color, long brush, float alpha, Object style, Object colorFilter, int blendMode, int mask) {
        scope.drawn().add(new Object[] {"outline", outline, color});
    }

    static void D(d_2 scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        scope.drawn().add(new Object[] {"rect", color, topLeft, size});
    }
}
