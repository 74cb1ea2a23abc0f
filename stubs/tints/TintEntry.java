// Stands in for a Material tint entry (renamed tints.TintEntry): a target tint, applied to a view when an animation starts.
package tints;

import android.content.res.ColorStateList;

import tinting.TintedView;

public class TintEntry {
    public final Target target;

    public TintEntry(ColorStateList tintList) {
        this.target = new Target(tintList);
    }

    public void apply(TintedView view) {
        if (this.target.tintList != null) {
            view.setTintList(this.target.tintList);
        }
    }

    public static final class Target {
        public final ColorStateList tintList;

        public Target(ColorStateList tintList) {
            this.tintList = tintList;
        }
    }
}
