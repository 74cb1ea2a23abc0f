package recycler;

import java.util.ArrayList;

/**
 * Tracks item positions waiting and in use; invalidate asks for a new layout.
 */
public abstract class RecyclerHost {
    public final ArrayList<Integer> pending = new ArrayList<>();
    public final ArrayList<Integer> active = new ArrayList<>();

    public abstract void invalidate();
}
