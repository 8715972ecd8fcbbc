package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter updates waiting for a RecyclerView's next layout. flags holds the kinds queued so far:
 * 1 insert, 2 remove, 4 change, 8 move.
 */
public class UpdateQueue {
    public final List<Update> pending = new ArrayList<>();
    /**
     * Kinds combine as bits: inserts and moves queued give 1 | 8 = 9.
     */
    public int flags;

    /**
     * payload comes first here but last in Update's constructor.
     */
    public Update createUpdate(Object payload, int kind, int positionStart, int itemCount) {
        return new Update(kind, positionStart, itemCount, payload);
    }

    public boolean hasPendingUpdates() {
        // Only the list decides; flags is not consulted.
        return !this.pending.isEmpty();
    }

    /**
     * One queued update. For a move, positionStart and itemCount hold the from and to positions.
     */
    public static final class Update {
        public final int kind;
        public final int positionStart;
        public final int itemCount;
        public final Object payload;

        public Update(int kind, int positionStart, int itemCount, Object payload) {
            this.kind = kind;
            this.positionStart = positionStart;
            this.itemCount = itemCount;
            this.payload = payload;
        }
    }
}
