// Stand-in for the app's own build of RecyclerView, which no registry serves: only the members
// that the project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

import app.coroutine.UpdateQueue;

public class RecyclerView extends ViewGroup {
    /** The layout state. */
    public final State state = new State();
    /** The adapter updates waiting for the next layout. */
    public final UpdateQueue updateQueue = new UpdateQueue();
    /** Set by a full data set change: every item bound so far is stale. */
    public boolean dataSetChanged;
    /** Whether item listeners are to hear of the full change. */
    public boolean dispatchItemsChanged;

    public RecyclerView(Context context) {
        super(context);
    }

    /** Throws when the adapter is changed while the view is in a layout pass. */
    public void assertNotInLayoutOrScroll(String message) {
        if (isInLayout()) {
            throw new IllegalStateException(message != null ? message : "Cannot change the adapter during a layout pass");
        }
    }

    /** Marks the whole data set as changed. */
    public void processDataSetCompletelyChanged(boolean dispatchItemsChanged) {
        this.dataSetChanged = true;
        this.dispatchItemsChanged |= dispatchItemsChanged;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static class State {
        /** Whether the items' structure changed since the last layout. */
        public boolean structureChanged;
    }
}
