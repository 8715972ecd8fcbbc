/*
 * Checks how AdapterDataObservable passes item changes to the lists and observers registered with
 * it. listIn registers a RecordingView under entry kind 1 and clears the layout log, so each test
 * sees only the layout requests its own notifications cause. The update helper reads a queued
 * update as kind, start and count. The tests cover queued range updates, a full change across
 * three lists, empty ranges, and observers that launch tasks in a scope.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterDataObservableTest {
    /**
     * Shared by every RecordingView in a test, so the order of entries is the order in which the
     * lists requested layout.
     */
    private final List<RecyclerView> layoutRequests = new ArrayList<>();

    /** Records the order in which the lists request layout. */
    private class RecordingView extends RecyclerView {
        RecordingView(Context context) {
            super(context);
        }

        @Override
        public void requestLayout() {
            super.requestLayout();
            // Recorded after the superclass call, one entry per request.
            layoutRequests.add(this);
        }
    }

    private RecyclerView listIn(AdapterDataObservable observable) {
        RecyclerView view = new RecordingView(RuntimeEnvironment.getApplication());
        observable.registerObserver(new ObserverEntry(1, view));
        // Construction or registration may already request layout; clearing the log here keeps
        // those requests out of the assertions.
        layoutRequests.clear();
        return view;
    }

    private static int[] update(RecyclerView view, int index) {
        UpdateQueue.Update update = view.updateQueue.pending.get(index);
        return new int[] {update.kind, update.positionStart, update.itemCount};
    }

    @Test
    public void itemUpdatesAreQueuedAndOnlyTheFirstDispatches() {
        AdapterDataObservable observable = new AdapterDataObservable();
        RecyclerView view = listIn(observable);

        observable.notifyItemRangeInserted(2, 3);
        // The first update reaches the list and causes one layout request.
        assertEquals(Arrays.asList(view), layoutRequests);
        observable.notifyItemRangeChangedWithPayload(0, 1, "payload");
        observable.notifyItemRangeRemoved(4, 2);
        observable.notifyItemMoved(1, 5);
        // Later updates join the queue without another layout request while the first is still
        // pending.
        assertEquals(1, layoutRequests.size());

        // Kinds seen here are 1 for insert, 4 for change, 2 for remove and 8 for move. A move
        // stores from and to in place of start and count, so a move from 1 to 5 reads {8, 1, 5}.
        assertTrue(Arrays.equals(new int[] {1, 2, 3}, update(view, 0)));
        assertTrue(Arrays.equals(new int[] {4, 0, 1}, update(view, 1)));
        assertEquals("payload", view.updateQueue.pending.get(1).payload);
        assertTrue(Arrays.equals(new int[] {2, 4, 2}, update(view, 2)));
        assertTrue(Arrays.equals(new int[] {8, 1, 5}, update(view, 3)));
        // flags gathers the kind of each queued update: 1, 2, 4 and 8 together give 15.
        assertEquals(1 | 2 | 4 | 8, view.updateQueue.flags);
    }

    @Test
    public void fullChangeRunsLastToFirstAndRequestsLayoutOnlyWithNothingPending() {
        AdapterDataObservable observable = new AdapterDataObservable();
        RecyclerView first = listIn(observable);
        RecyclerView second = listIn(observable);
        RecyclerView third = listIn(observable);
        // Only the first list has an update queued before the full change.
        first.updateQueue.pending.add(first.updateQueue.createUpdate(null, 1, 0, 1));

        observable.notifyDataSetChanged();
        // Lists are notified last-registered first, and the first list makes no layout request
        // because it has an update pending, which leaves third then second.
        assertEquals(Arrays.asList(third, second), layoutRequests);
        assertTrue(first.state.structureChanged);
        // Even without a layout request, the full change marks both the first list's structure and
        // its data set as changed.
        assertTrue(first.dataSetChanged);
    }

    @Test
    public void emptyRangesAndAMoveOntoItselfQueueNothing() {
        AdapterDataObservable observable = new AdapterDataObservable();
        RecyclerView view = listIn(observable);
        observable.notifyItemRangeInserted(3, 0);
        observable.notifyItemRangeRemoved(3, 0);
        observable.notifyItemRangeChangedWithPayload(3, 0, null);
        // A move from 2 to 2 changes nothing, just like the zero-count ranges above.
        observable.notifyItemMoved(2, 2);
        assertFalse(view.updateQueue.hasPendingUpdates());
        assertEquals(0, view.updateQueue.flags);
        assertTrue(layoutRequests.isEmpty());
    }

    @Test
    public void changeObserversLaunchTheirTasksInTheirScope() {
        AdapterDataObservable observable = new AdapterDataObservable();
        LaunchScope scope = new LaunchScope();
        AdapterChangeObserver observer = new AdapterChangeObserver(scope);
        // Entry kind 0 registers a change observer rather than a list.
        observable.registerObserver(new ObserverEntry(0, observer));

        observable.notifyItemRangeInserted(0, 2);
        assertEquals(1, observer.insertions);
        observable.notifyItemRangeRemoved(0, 1);
        assertEquals(1, observer.removals);
        // Each notification adds one job, insert then remove, and the observer counts each kind
        // once.
        assertEquals(2, scope.jobs.size());
        assertTrue(scope.jobs.get(1).completed);
    }
}
