package app.coroutine;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * Runs a CallableFutureTask's callable once and completes the task with its outcome. While the
 * callable runs, this holds the running thread, so that a cancel can interrupt it; then DONE, or
 * PARKED while the runner waits for an interrupt in progress to finish.
 */
public final class InterruptibleCallableTask extends AtomicReference<Runnable> implements Runnable {
    /**
     * Told apart by identity; neither is ever run.
     */
    public static final NoOpRunnable PARKED = new NoOpRunnable();
    public static final NoOpRunnable DONE = new NoOpRunnable();

    public final AbstractFuture future;
    public final Callable callable;

    public InterruptibleCallableTask(AbstractFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        // Only a thread that finds the slot empty runs, so the callable runs at most once and
        // other calls return.
        if (!compareAndSet(null, current)) {
            return;
        }
        // A future already done, such as a cancelled one, skips the callable and isn't completed
        // again.
        boolean running = !future.isDone();
        Object result = null;
        Throwable failure = null;
        try {
            if (running) {
                result = callable.call();
            }
        } catch (Throwable e) {
            // Any Throwable, Errors too, completes the future exceptionally below.
            failure = e;
        }
        // A canceller holds the slot: wait until its interrupt is through before moving on.
        if (!compareAndSet(current, DONE)) {
            for (Runnable state = get(); state != DONE; state = get()) {
                if (state instanceof InterruptBlocker) {
                    // PARKED tells the canceller that this thread waits and must be unparked.
                    compareAndSet(state, PARKED);
                } else {
                    // Wakes on unpark or spuriously; the loop reads the slot again either way.
                    LockSupport.park(this);
                }
            }
        }
        // Completed only once the slot holds DONE, so a canceller is through with this thread
        // before waiters on the future resume.
        if (running) {
            if (failure == null) {
                future.set(result);
            } else {
                future.setException(failure);
            }
        }
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
