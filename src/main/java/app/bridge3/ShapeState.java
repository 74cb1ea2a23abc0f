/*
 * Holds the shareable appearance settings of a shape drawable as a ConstantState that can create
 * new drawables. Both constructors first reset scale, alpha, offsets, layer, flags and style to
 * defaults. The copy constructor then takes every value from the source, sharing the shape,
 * callback holder and color lists while giving padding its own Rect.
 */
package app.bridge3;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ea.a;

public class ShapeState extends Drawable.ConstantState {
    public a callbackHolder;
    public float elevation;


    public ShapeState(ShapeAppearanceModel shapeAppearanceModel) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // Alpha uses the 0 to 255 range, so 0xFF means fully opaque.
        this.alpha = 0xFF;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.layer = 0;
        this.flags = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeAppearanceModel;
        this.callbackHolder = null;
    }


    public ShapeState(ShapeState other) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 0xFF;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.layer = 0;
        this.flags = 0;
        this.style = Paint.Style.FILL_AND_STROKE;

        this.shape = other.shape;
        this.callbackHolder = other.callbackHolder;
        this.elevation = other.elevation;

        this.tintList = other.tintList;
        this.fillTintList = other.fillTintList;
        this.tintMode = other.tintMode;
        this.strokeTintList = other.strokeTintList;

        this.alpha = other.alpha;

        this.scaleX =  other.scaleX;
        this.offsetX =  other.offsetX;
        this.flags = other.flags;
        this.scaleY = other.scaleY;
        this.offsetY = other.offsetY;

        this.layer = other.layer;

        this.style =  other.style;

        if (other.padding != null) {
            // A fresh Rect keeps padding edits on the copy from reaching the source, and a null
            // source padding stays null here.
            this.padding = new Rect(other.padding);
        }
    }

    public ShapeAppearanceModel shape;
    public ColorStateList tintList;
    public ColorStateList fillTintList;
    public ColorStateList strokeTintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float offsetX;
    public float offsetY;
    public Rect padding;
    public int layer;
    public int flags;
    public Paint.Style style;

    @Override
    public final int getChangingConfigurations() {
        // A zero mask means no configuration change is reported as affecting this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call wraps this same state object in a new drawable and then sets its o0 and p0
        // flags.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
        drawable.o0 = true;
        drawable.p0 = true;
        return drawable;
    }
}
