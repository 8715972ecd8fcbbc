package app.coroutine;

/**
 * A state marker of InterruptibleCallableTask that does nothing when run.
 */
public final class NoOpRunnable implements Runnable {
    /**
     * Empty on purpose: only its identity marks the task's state.
     */
    @Override
    public void run() {
    }
}
