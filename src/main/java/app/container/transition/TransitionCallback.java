/*
 * A window-insets animation callback with two behaviors, chosen by kind; the constructor fixes
 * kind and each override switches on it. With kind 0 it tracks which inset sides each animation
 * moves: onPrepare raises every entry's pendingCount, onStart records a side mask per animation in
 * a HashMap, onProgress turns those masks into per-side values, and onEnd drops the mask and
 * lowers the counts again. With kind 1 it forwards events to an r_2 and an H_2, raising the sheet
 * coordinator's b while animations whose mask has bit 8 run. The map and holder fields change type
 * with kind, so every cast must match it.
 */
package app.container.transition;

import Ac.o_2;
import Ac.r_2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.RectF;
import android.os.Build;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ListErrors;

import zc.H_2;
import zc.p_2;
import zc.v_2;

public final class TransitionCallback extends WindowInsetsAnimationCompat.Callback {
	/**
	 * 0 selects the TransitionHolder constructor's behavior and 1 the r_2/H_2 one; each switch
	 * sends any value other than 0 to the kind-1 branch.
	 */
	public final int kind;
	public final Object map;
	public final Object holder;

	public TransitionCallback(TransitionHolder transitionHolder) {
		super(0);
		this.kind = 0;
		this.holder = transitionHolder;
		this.map = new HashMap();
	}

	public TransitionCallback(r_2 insetsHandler, H_2 owner) {
		super(0);
		this.kind = 1;
		this.map = insetsHandler;
		this.holder = owner;
	}

	@Override
	public final void onEnd(WindowInsetsAnimationCompat animation) {
		switch(this.kind) {
		case 0:
			ArrayList arrayList = ((TransitionHolder) this.holder).entries;
			// Animations whose mask shares no bit with 519 are skipped here, as in onPrepare and
			// onStart, so map entries and count changes stay paired per animation.
			if((animation.a.d() & 519) == 0) {
				return;
			}
			((HashMap) this.map).remove(animation);
			for(int index = arrayList.size() - 1; index >= 0; index--) {
				TransitionEntry entry = (TransitionEntry)arrayList.get(index);
				int count = entry.pendingCount;
				// Only the step from 1 to 0 counts as the last pending animation ending; a count
				// already at 0 moves below it without reaching that branch.
				boolean wasPending = count > 0;
				count--;
				entry.pendingCount = count;
				if(wasPending && count == 0) {
					ArrayList nested = entry.entries;
					int lastIndex = nested.size() - 1;
					if(lastIndex >= 0) {
						throw ListErrors.invalidElement(lastIndex, nested);
					}
				}
			}
			return;
		default:
			// Footer and counter changes apply only when bit 8 is set, but holder.a0().d() below
			// runs for every ending animation.
			if((animation.a.d() & 8) != 0) {
				p_2 sheet = ((r_2) this.map).x;
				o_2 coordinator = sheet.getSheetAnimationCoordinator$react_native_screens_release();
				// Undoes onPrepare's increment, clamped so b cannot drop below 0.
				coordinator.b = Math.max(0, coordinator.b - 1);
				v_2 footer = sheet.getFooter();
				if(footer != null) {
					footer.o0 = false;
				}
			}
			((H_2) this.holder).a0().d();
			return;
		}
	}

	@Override
	public final void onPrepare(WindowInsetsAnimationCompat animation) {
		switch(this.kind) {
		case 0:
			ArrayList arrayList = ((TransitionHolder) this.holder).entries;
			if((animation.a.d() & 519) == 0) {
				return;
			}
			for(int index = arrayList.size() - 1; index >= 0; index--) {
				TransitionEntry entry = (TransitionEntry)arrayList.get(index);
				// Matched by one decrement per entry in onEnd for the same animation.
				++entry.pendingCount;
			}
			return;
		default:
			Intrinsics.checkNotNullParameter(animation, "animation");
			super.onPrepare(animation);
			if((animation.a.d() & 8) != 0) {
				p_2 sheet = ((r_2) this.map).x;
				o_2 coordinator = sheet.getSheetAnimationCoordinator$react_native_screens_release();
				coordinator.b++;
				coordinator.d();
				v_2 footer = sheet.getFooter();
				if(footer != null) {
					footer.o0 = true;
				}
			}
			return;
		}
	}

	@Override
	public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
		switch(this.kind) {
		case 0:
			ArrayList arrayList = ((TransitionHolder) this.holder).entries;
			// Sides start at 1.0 and keep that value unless a running animation recorded in
			// onStart flagged them.
			RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
			// Walking from the end means the lowest-index animation writes last; e.g. if
			// animations 0 and 1 both flag bottom with values 0.3 and 0.8, bottom ends as 0.3.
			for(int index = runningAnimations.size() - 1; index >= 0; --index) {
				WindowInsetsAnimationCompat running = (WindowInsetsAnimationCompat)runningAnimations.get(index);
				Integer sides = (Integer)((HashMap) this.map).get(running);
				if(sides != null) {
					int mask = sides;
					float fraction = running.a.a();
					if((mask & 1) != 0) {
						rectF.left = fraction;
					}

					if((mask & 2) != 0) {
						rectF.top = fraction;
					}

					if((mask & 4) != 0) {
						rectF.right = fraction;
					}

					if((mask & 8) != 0) {
						rectF.bottom = fraction;
					}
				}
			}

			androidx.core.graphics.Insets.max(insets.a.i(519), insets.a.i(64));
			for(int index = arrayList.size() - 1; index >= 0; --index) {
				ArrayList nested = ((TransitionEntry)arrayList.get(index)).entries;
				int lastIndex = nested.size() - 1;
				if(lastIndex >= 0) {
					throw ListErrors.invalidElement(lastIndex, nested);
				}
			}

			return insets;
		default:
			Intrinsics.checkNotNullParameter(insets, "insets");
			Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
			// The r_2 is updated only on API 30 (R) or later; insets are returned unchanged either
			// way.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				((r_2) this.map).d(insets);
			}
			return insets;
		}
	}

	@Override
	public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat insets) {
		switch (this.kind) {
	        case 0:
				HashMap sidesByAnimation = ((HashMap) this.map);
				if((animation.a.d() & 519) == 0) {
					return insets;
				}

				androidx.core.graphics.Insets endInsets = insets.b;
				androidx.core.graphics.Insets startInsets = insets.a;
				// Builds a 4-bit mask of the sides on which the bounds' two Insets differ: 1 left,
				// 2 top, 4 right, 8 bottom; e.g. only top and bottom changing gives 2|8 = 10.
				byte changed;
				if(endInsets.left != startInsets.left) {
					changed = 1;
				}
				else {
					changed = 0;
				}

				byte sideFlag;
				if(endInsets.top != startInsets.top) {
					sideFlag = 2;
				}
				else {
					sideFlag = 0;
				}

				changed |= sideFlag;
				if(endInsets.right != startInsets.right) {
					sideFlag = 4;
				}
				else {
					sideFlag = 0;
				}

				changed |= sideFlag;
				byte bottomFlag;
				if(endInsets.bottom != startInsets.bottom) {
					bottomFlag = 8;
				}
				else {
					bottomFlag = 0;
				}

				// Stored under the animation so onProgress can look it up and onEnd can remove it.
				sidesByAnimation.put(animation, Integer.valueOf(changed | bottomFlag));
				return insets;
	        default:
	        	// Kind 1 leaves the bounds untouched.
	        	return insets;
		}
    }
}
