/*
 * Keeps TransitionHolder.backgroundColor in step with the container's background. On each
 * configuration change the view reads the container's color, using 0 when the background is not a
 * ColorDrawable. When that color differs from the stored one, it saves the new color and walks the
 * holder's entries from last to first. The holder creates this view hidden and non-drawing, so it
 * serves only to receive these callbacks.
 */
package app.container.transition;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import util.ListErrors;

public final class ColorWatcherView extends View {
	public final TransitionHolder holder;
	public final ViewGroup container;

	public ColorWatcherView(TransitionHolder transitionHolder, Context context, ViewGroup viewGroup) {
		super(context);
		this.holder = transitionHolder;
		this.container = viewGroup;
	}

	@Override 
	public final void onConfigurationChanged(Configuration configuration) {
		int color;
		TransitionHolder transitionHolder = this.holder;
		ArrayList arrayList = transitionHolder.entries;
		Drawable background = this.container.getBackground();
		if(background instanceof ColorDrawable) {
			color = ((ColorDrawable)background).getColor();
		}
		else {
			color = 0;
		}
		// Comparing first means an unchanged color leaves the holder and its entries untouched.
		if(transitionHolder.backgroundColor != color) {
			transitionHolder.backgroundColor = color;
			for(int index = arrayList.size() - 1; index >= 0; index--) {
				ArrayList arrayList2 = ((TransitionEntry) arrayList.get(index)).entries;
				int lastIndex = arrayList2.size() - 1;
				if(lastIndex >= 0) {
					throw ListErrors.invalidElement(lastIndex, arrayList2);
				}
			}
		}
	}
}
