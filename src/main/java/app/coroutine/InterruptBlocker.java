package app.coroutine;

/**
 * Holds the task's place while a canceller interrupts the running thread; owner is that canceller.
 */
public final class InterruptBlocker implements Runnable {
    public final InterruptibleCallableTask task;
    public Thread owner;

    public InterruptBlocker(InterruptibleCallableTask task) {
        this.task = task;
    }

    public static void setOwner(InterruptBlocker blocker, Thread owner) {
        blocker.owner = owner;
    }

    /**
     * Does nothing; its type alone marks the slot as held by a canceller.
     */
    @Override
    public void run() {
    }
}
