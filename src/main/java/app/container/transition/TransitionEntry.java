/*
 * A member of a TransitionHolder's entry list whose pendingCount is raised and lowered by the
 * holder's TransitionCallback as inset animations prepare and end.
 */
package app.container.transition;

import java.util.ArrayList;

import util.ListErrors;

public final class TransitionEntry {
	public final ArrayList entries = new ArrayList();
	public final TransitionHolder holder;
	public int pendingCount;
	public boolean enabled;

	public TransitionEntry(TransitionHolder transitionHolder, ArrayList arrayList) {
		// The passed list must be empty; a nonempty one makes the constructor throw
		// ListErrors.invalidElement with index 0.
		if(arrayList.size() > 0) {
			throw ListErrors.invalidElement(0, arrayList);
		}
		if(arrayList.size() > 0) {
			throw ListErrors.invalidElement(0, arrayList);
		}
		ArrayList arrayList2 = transitionHolder.entries;
		if(!arrayList2.contains(this)) {
			arrayList2.add(this);
			int lastIndex = this.entries.size() - 1;
			if(lastIndex >= 0) {
				throw ListErrors.invalidElement(lastIndex, this.entries);
			}
			lastIndex = this.entries.size() - 1;
			if(lastIndex >= 0) {
				throw ListErrors.invalidElement(lastIndex, this.entries);
			}
		}
		// holder is assigned only after the entry has been added to the holder's list.
		this.holder = transitionHolder;
	}
}
