// Stands in for androidx's RecyclerView: I(child) gives a child's view holder, carried by its layout params.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static Object I(View child) {
        return child.getLayoutParams();
    }
}
