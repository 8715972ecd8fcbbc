package app.coroutine;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

/**
 * A future that is completed once, by set, setException or cancel. Its value, listeners and
 * waiters are only swapped through its AtomicHelper; threads in get park until it is done, and each
 * listener runs once, on its executor.
 */
public abstract class AbstractFuture implements Future {
    /**
     * Every compare-and-set and write of value, listeners and waiters goes through this one
     * helper, which all futures share.
     */
    public static final AtomicHelper ATOMIC_HELPER = new SynchronizedAtomicHelper();
    // Stands for a null result, so that a null value means "not done".
    private static final Object NULL = new Object();

    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;

    public boolean set(Object result) {
        // A null result is stored as NULL because a null value means pending; getDone turns NULL
        // back into null.
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable failure) {
        return complete(new Failure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is only kept in the CancelledValue. Like set, this returns false when the
        // future is already done.
        return complete(new CancelledValue(mayInterruptIfRunning));
    }

    /** Runs once, when the future is done, before its listeners. */
    protected void afterDone() {
    }

    @Override
    public boolean isDone() {
        // Any stored state counts as done, including a failure or a cancellation.
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledValue;
    }

    public void addListener(Runnable task, Executor executor) {
        Listener listener = new Listener(task, executor);
        Listener head;
        do {
            head = listeners;
            // The tombstone means complete() has already run the listeners, so a late listener
            // goes straight to its executor from this call.
            if (head == Listener.TOMBSTONE) {
                executor.execute(task);
                return;
            }
            // Links in at the head. If the cas loses a race, the loop reads the new head and links
            // again.
            listener.next = head;
        } while (!ATOMIC_HELPER.casListeners(this, head, listener));
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return getDone(await(false, 0));
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Object state = await(true, unit.toNanos(timeout));
        // await returns null only when the timed wait ran out.
        if (state == null) {
            throw new TimeoutException();
        }
        return getDone(state);
    }

    /** What a pending future says of itself in toString, or null. */
    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        Object state = value;
        String info = state == null ? pendingToString() : null;
        String status = state == null ? "PENDING" : state instanceof CancelledValue ? "CANCELLED" : state instanceof Failure ? "FAILURE" : "SUCCESS";
        return super.toString() + "[status=" + status + (info != null ? ", info=[" + info + "]" : "") + "]";
    }

    // Returns the final state, or null when the timed wait ran out.
    private Object await(boolean timed, long nanos) throws InterruptedException {
        // For an untimed wait nanos is 0 and the deadline goes unused.
        long deadline = System.nanoTime() + nanos;
        Object state = value;
        if (state != null) {
            return state;
        }
        Waiter waiter = new Waiter(Thread.currentThread());
        Waiter head;
        do {
            head = waiters;
            // The tombstone means complete() has already set value and woken the waiters, so this
            // returns without parking.
            if (head == Waiter.TOMBSTONE) {
                return value;
            }
            ATOMIC_HELPER.putNext(waiter, head);
        } while (!ATOMIC_HELPER.casWaiters(this, head, waiter));
        // park can return with no unpark, so value is read again after every wake-up.
        while ((state = value) == null) {
            long left = deadline - System.nanoTime();
            // Thread.interrupted() clears the interrupt flag before InterruptedException is
            // thrown.
            if (Thread.interrupted() || (timed && left <= 0)) {
                // The waiter stays in the list without a thread, and complete() passes it by.
                ATOMIC_HELPER.putThread(waiter, null);
                if (timed && left <= 0) {
                    return null;
                }
                throw new InterruptedException();
            }
            if (timed) {
                LockSupport.parkNanos(this, left);
            } else {
                LockSupport.park(this);
            }
        }
        return state;
    }

    private static Object getDone(Object state) throws ExecutionException {
        if (state instanceof CancelledValue) {
            throw new CancellationException("Task was cancelled.");
        }
        if (state instanceof Failure) {
            throw new ExecutionException(((Failure) state).exception);
        }
        // Turns the NULL marker back into the null that set was given.
        return state == NULL ? null : state;
    }

    private boolean complete(Object state) {
        // Only the first of set, setException and cancel wins. Later calls return false and change
        // nothing.
        if (!ATOMIC_HELPER.casValue(this, null, state)) {
            return false;
        }
        Waiter waiter;
        do {
            waiter = waiters;
        } while (!ATOMIC_HELPER.casWaiters(this, waiter, Waiter.TOMBSTONE));
        for (; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                LockSupport.unpark(thread);
            }
        }
        // Runs after the waiters are unparked and before any listener.
        afterDone();
        Listener listener;
        // After this swap, addListener runs new listeners itself, so complete() takes each
        // listener exactly once.
        do {
            listener = listeners;
        } while (!ATOMIC_HELPER.casListeners(this, listener, Listener.TOMBSTONE));
        // The list is newest first: turn it round so the listeners run in the order they were added.
        Listener ordered = null;
        while (listener != null) {
            Listener next = listener.next;
            listener.next = ordered;
            ordered = listener;
            listener = next;
        }
        for (; ordered != null; ordered = ordered.next) {
            // Each listener is handed to its own executor from inside complete(). A direct
            // executor runs it before complete returns.
            ordered.executor.execute(ordered.task);
        }
        return true;
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
