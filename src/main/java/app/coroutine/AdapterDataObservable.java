/*
 * Fans adapter change notifications out to every registered observer, walking the observer list
 * from last to first. Each ObserverEntry carries a type: type 1 entries wrap a RecyclerView, whose
 * update queue receives a pending record with an op code (1 insert, 2 remove, 4 change, 8 move)
 * and the matching flag bit. Such an entry is dispatched only when that record is the first one
 * pending. Type 0 entries wrap an AdapterChangeObserver and, for inserts and removals only, get a
 * task launched on the observer's coroutine scope.
 */
package app.coroutine;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AdapterDataObservable extends Observable {
    /**
     * True while at least one observer sits in the inherited mObservers list.
     */
    public final boolean hasAnyObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyDataSetChanged() {
        // A full data change bypasses the update queue: the RecyclerView is marked structurally
        // changed and all its data flagged as changed. A layout is requested only when the update
        // queue reports nothing pending. Entries of other types are ignored.
        for (int index = this.mObservers.size() - 1; index >= 0; index--) {
            ObserverEntry observerEntry = (ObserverEntry) this.mObservers.get(index);
            switch (observerEntry.type) {
                case 1:
                    RecyclerView recyclerView = (RecyclerView) observerEntry.observer;
                    // Rejects the notification while the RecyclerView is in layout or scroll, as
                    // in every notification below.
                    recyclerView.assertNotInLayoutOrScroll(null);
                    recyclerView.state.structureChanged = true;
                    recyclerView.processDataSetCompletelyChanged(true);
                    if (recyclerView.updateQueue.hasPendingUpdates()) {
                        break;
                    } else {
                        recyclerView.requestLayout();
                        continue;
                    }
            }
        }
    }

    public final void notifyItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        for (int index = this.mObservers.size() - 1; index >= 0; index--) {
            ObserverEntry observerEntry = (ObserverEntry) this.mObservers.get(index);
            switch (observerEntry.type) {
                case 1:
                    RecyclerView recyclerView = (RecyclerView) observerEntry.observer;
                    recyclerView.assertNotInLayoutOrScroll(null);
                    UpdateQueue updateQueue = recyclerView.updateQueue;
                    // Empty or negative ranges add nothing; for example itemCount 0 leaves the
                    // queue and its flags untouched.
                    if (itemCount < 1) {
                        continue;
                    } else {
                        List pending = updateQueue.pending;
                        // Records the change with its payload and ORs flag bit 4 into whatever
                        // kinds are already pending.
                        pending.add(updateQueue.createUpdate(payload, 4, positionStart, itemCount));
                        updateQueue.flags |= 4;
                        // Only the first pending record triggers dispatch; later records just join
                        // the queue. E.g. two calls in a row: the first sees size 1 and
                        // dispatches, the second sees size 2 and does not.
                        if (pending.size() != 1) {
                            break;
                        } else {
                            observerEntry.dispatch();
                            continue;
                        }
                    }
            }
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int index = this.mObservers.size() - 1; index >= 0; index--) {
            ObserverEntry observerEntry = (ObserverEntry) this.mObservers.get(index);
            switch (observerEntry.type) {
                // Type 0 observers never look at the range; each insert notification just launches
                // a fresh AdapterUpdateTask in the observer's scope.
                case 0:
                    AdapterChangeObserver changeObserver = (AdapterChangeObserver) observerEntry.observer;
                    CoroutineLauncher.launch(changeObserver.scope, null, new AdapterUpdateTask(changeObserver, null), 3);
                    break;
                // Any type other than 0 is treated as a RecyclerView here, unlike
                // notifyItemRangeChangedWithPayload, which handles only type 1.
                default:
                    RecyclerView recyclerView = (RecyclerView) observerEntry.observer;
                    recyclerView.assertNotInLayoutOrScroll(null);
                    UpdateQueue updateQueue = recyclerView.updateQueue;
                    if (itemCount < 1) {
                        continue;
                    } else {
                        List pending = updateQueue.pending;
                        // Op code 1 with no payload records the inserted range, and flag bit 1 is
                        // set.
                        pending.add(updateQueue.createUpdate(null, 1, positionStart, itemCount));
                        updateQueue.flags |= 1;
                        if (pending.size() != 1) {
                            break;
                        } else {
                            observerEntry.dispatch();
                            continue;
                        }
                    }
            }
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int index = this.mObservers.size() - 1; index >= 0; index--) {
            ObserverEntry observerEntry = (ObserverEntry) this.mObservers.get(index);
            switch (observerEntry.type) {
                case 0:
                    AdapterChangeObserver changeObserver = (AdapterChangeObserver) observerEntry.observer;
                    // As with inserts, the removal range is not passed on; an AdapterRemoveTask is
                    // launched instead.
                    CoroutineLauncher.launch(changeObserver.scope, null, new AdapterRemoveTask(changeObserver, null), 3);
                    break;
                default:
                    RecyclerView recyclerView = (RecyclerView) observerEntry.observer;
                    recyclerView.assertNotInLayoutOrScroll(null);
                    UpdateQueue updateQueue = recyclerView.updateQueue;
                    // Same queueing as inserts, with op code 2 and flag bit 2; ranges under one
                    // item are skipped.
                    if (itemCount >= 1) {
                        List pending = updateQueue.pending;
                        pending.add(updateQueue.createUpdate(null, 2, positionStart, itemCount));
                        updateQueue.flags = 2 | updateQueue.flags;
                        if (pending.size() != 1) {
                            break;
                        } else {
                            observerEntry.dispatch();
                            break;
                        }
                    }
            }
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        ObserverEntry observerEntry;
        RecyclerView recyclerView;
        for (int index = this.mObservers.size() - 1; index >= 0; index--) {
            observerEntry = (ObserverEntry) this.mObservers.get(index);
            switch (observerEntry.type) {
                case 1:
                    recyclerView = (RecyclerView) observerEntry.observer;
                    recyclerView.assertNotInLayoutOrScroll(null);
                    UpdateQueue updateQueue = recyclerView.updateQueue;
                    // A move to the same position records nothing. The two positions fill the
                    // start and count slots of the record, e.g. moving 3 to 7 stores 3 and 7 with
                    // op code 8.
                    if (fromPosition != toPosition) {
                        List pending = updateQueue.pending;
                        pending.add(updateQueue.createUpdate(null, 8, fromPosition, toPosition));
                        updateQueue.flags = 8 | updateQueue.flags;
                        if (pending.size() != 1) {
                            break;
                        }
                        observerEntry.dispatch();
                        break;
                    }
                default:
            }
        }
    }
}
