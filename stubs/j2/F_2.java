// Stands in for Compose UI's LayoutNodeDrawScope under its short name: x is the canvas scope it draws through; a draws the content, h0 turns dp into pixels.
package j2;

import java.util.List;

public class F_2 implements R1.d_2 {
    public final R1.d_2 x;
    public final float density;
    public final G2.LayoutDirection layoutDirection;
    public final Runnable content;

    public F_2(R1.d_2 x, float density, G2.LayoutDirection layoutDirection, Runnable content) {
        this.x = x;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    public void a() {
        content.run();
    }

    public float h0(float dp) {
        return dp * density;
    }

    public G2.LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long f() {
        return x.f();
    }

    @Override
    public List<Object[]> drawn() {
        return x.drawn();
    }
}
