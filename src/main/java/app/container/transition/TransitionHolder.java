/*
 * Sets up inset-animation tracking for a ViewGroup. The constructor captures the group's
 * background color and creates a hidden, non-drawing ColorWatcherView. It then gives that view an
 * ApplyInsetsListener and a kind-0 TransitionCallback, both bound to this holder and so to its
 * entries list. The view is added to the group at once unless some child's attach state differs
 * from the group's; in that case the adding is left to an AttachStateListener on that child.
 */
package app.container.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.H_2;
import androidx.core.view.ViewCompat;

import attach.AttachStateListener;

import insets.ApplyInsetsListener;

import java.util.ArrayList;

public final class TransitionHolder {
	/**
	 * Entries add themselves here in their constructor; TransitionCallback and ColorWatcherView
	 * walk the list from last to first.
	 */
	public final ArrayList entries = new ArrayList();
	/**
	 * Both states start equal, at Insets.NONE.
	 */
	public androidx.core.graphics.Insets startState = androidx.core.graphics.Insets.NONE;
	public androidx.core.graphics.Insets endState = startState;
	public int backgroundColor;
	public final ColorWatcherView view;

	public TransitionHolder(ViewGroup viewGroup) {
		int color;
		Drawable background = viewGroup.getBackground();
		if(background instanceof ColorDrawable) {
			color = ((ColorDrawable)background).getColor();
		}
		else {
			// Non-color backgrounds are recorded as 0, the same rule ColorWatcherView uses, so its
			// later comparison is like for like.
			color = 0;
		}

		this.backgroundColor = color;
		this.view = new ColorWatcherView(this, viewGroup.getContext(), viewGroup);
		this.view.setVisibility(View.GONE);
		this.view.setWillNotDraw(true);
		ApplyInsetsListener insetsListener = new ApplyInsetsListener(5, this);
		H_2.c(this.view, insetsListener);
		ViewCompat.t(this.view, new TransitionCallback(this));
		// Scans children from last to first for the first whose isAttachedToWindow differs from
		// the group's; e.g. with three children all matching, index runs 2, 1, 0, -1 and child
		// ends null.
		int index = viewGroup.getChildCount() - 1;
		View child;
		while(true) {
			if(index < 0) {
				child = null;
				break;
			}
			child = viewGroup.getChildAt(index);
			if(child.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
				break;
			}
			--index;
		}

		if(child == null) {
			viewGroup.addView(this.view, 0);
		}
		else {
			child.addOnAttachStateChangeListener(new AttachStateListener(5, viewGroup, this.view));
		}
    }
}
