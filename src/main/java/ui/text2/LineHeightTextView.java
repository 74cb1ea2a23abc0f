package ui.text2;

import feedback.TouchFeedback;

import kotlin.jvm.internal.Intrinsics;

import app.db.support.ThemeAttributes;

import res.TextAppearanceAttributes;

import widget.AppCompatTextViewBase;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * TextView whose behaviour is chosen by the constructor that built it, not by a style attribute.
 */
public final class LineHeightTextView extends AppCompatTextViewBase {
    // 0: applies the line height from the text appearance, 1: adds touch feedback
    public final int variant;

    /**
     * Inflation with a default style attribute gives variant 0, which adjusts the line height.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.variant = 0;
    }

    /**
     * The two-argument constructor gives variant 1, which adds touch feedback.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.variant = 1;
    }

    /**
     * Returns the pixel size of the first attribute in attrs that yields a value of 0 or more, or
     * -1 when none does. A value of type TypedValue.TYPE_ATTRIBUTE points at a theme attribute, so
     * it is resolved through the theme.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... attrs) {
        int size = -1;
        for (int index = 0; index < attrs.length && size < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            if (!typedArray.getValue(attr, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
                size = typedArray.getDimensionPixelSize(attr, -1);
            } else {
                TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = themeAttributes.getDimensionPixelSize(0, -1);
                themeAttributes.recycle();
            }
        }
        return size;
    }

    @Override // widget.AppCompatTextViewBase, android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                // super runs first, and its result is returned unchanged whatever feedback runs.
                boolean handled = super.onTouchEvent(motionEvent);
                // Feedback starts only on ACTION_DOWN, and every other action, moves included,
                // ends it.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    TouchFeedback.onPress(this, motionEvent);
                } else {
                    TouchFeedback.onRelease(this);
                }
                return handled;
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    @Override // android.widget.TextView
    public void setTextAppearance(Context context, int resId) {
        switch (this.variant) {
            case 0:
                super.setTextAppearance(context, resId);
                // The line height is only touched when this theme flag is true or absent.
                if (ThemeAttributes.resolveBoolean(context.getTheme(), 2130969972, true)) {
                    TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, TextAppearanceAttributes.TEXT_APPEARANCE);
                    // Attributes 2 and 4 of the text appearance are tried in that order.
                    int lineHeight = resolveDimension(getContext(), appearance, 2, 4);
                    appearance.recycle();
                    // A negative result means neither attribute was set, so the existing line
                    // height is kept.
                    if (lineHeight >= 0) {
                        setLineHeight(lineHeight);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.setTextAppearance(context, resId);
                return;
        }
    }
}
