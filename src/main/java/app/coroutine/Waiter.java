package app.coroutine;

/**
 * A thread parked in AbstractFuture.get, in the future's list of waiters.
 */
public final class Waiter {
    /** Ends the list once the future is done. */
    public static final Waiter TOMBSTONE = new Waiter(null);

    /**
     * Volatile so a change made on one thread is seen by the others.
     */
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter(Thread thread) {
        this.thread = thread;
    }
}
