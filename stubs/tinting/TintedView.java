// Stands in for a Material view with tint entries (renamed tinting.TintedView).
package tinting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import java.util.ArrayList;

import tints.TintEntry;

public class TintedView extends View {
    public final ArrayList<TintEntry> entries = new ArrayList<>();
    public ColorStateList tintList;

    public TintedView(Context context) {
        super(context);
    }

    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
    }
}
