package app.coroutine;

import java.util.concurrent.Executor;

/**
 * A task to run on its executor once the future is done, in the future's list of listeners.
 */
public final class Listener {
    /** Ends the list once the future is done. */
    public static final Listener TOMBSTONE = new Listener(null, null);

    public final Runnable task;
    public final Executor executor;
    public Listener next;

    /**
     * Takes null for both, as TOMBSTONE does; nothing here checks them.
     */
    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
