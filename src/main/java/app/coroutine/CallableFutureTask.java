/*
 * Runs a Callable through an InterruptibleCallableTask held in the volatile runner field, which
 * the constructor sets and which is cleared after run or completion. run delegates to that task.
 * afterDone, when the future was cancelled with interruption, interrupts the thread executing the
 * task. Once runner is cleared, pendingToString falls back to the superclass text.
 */
package app.coroutine;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CallableFutureTask extends AbstractTaskFuture implements RunnableFuture {
    public volatile InterruptibleCallableTask runner;

    @Override
    public final String pendingToString() {
        InterruptibleCallableTask runner = this.runner;
        return runner != null ? TextUtil.concat("task=[", runner.toString(), "]") : super.pendingToString();
    }

    @Override
    public final void afterDone() {
        Object state = value;
        // Interruption is attempted only for a cancellation that requested it; ordinary completion
        // or a plain cancel just drops the runner.
        boolean interruptRequested = state instanceof CancelledValue && ((CancelledValue) state).wasInterrupted;

        if (interruptRequested) {
            InterruptibleCallableTask runner = this.runner;
            if (runner != null) {
                NoOpRunnable parked = InterruptibleCallableTask.PARKED;
                NoOpRunnable done = InterruptibleCallableTask.DONE;

                // While the task executes, its slot holds the executing Thread. Swapping in an
                // InterruptBlocker owned by this thread through compareAndSet lets only one caller
                // interrupt it.
                Runnable snapshot = runner.get();
                if (snapshot instanceof Thread) {
                    InterruptBlocker wrapper = new InterruptBlocker(runner);
                    InterruptBlocker.setOwner(wrapper, Thread.currentThread());
                    if (runner.compareAndSet(snapshot, wrapper)) {
                        try {
                            ((Thread) snapshot).interrupt();
                        } finally {
                            // The slot ends at DONE. If it held PARKED at that moment, the task
                            // thread had parked meanwhile and must be unparked, or it would stay
                            // blocked.
                            if (runner.getAndSet(done) == parked) {
                                LockSupport.unpark((Thread) snapshot);
                            }
                        }
                    }
                }
            }
        }
        this.runner = null;
    }

    @Override
    public final void run() {
        InterruptibleCallableTask runner = this.runner;
        if (runner != null) {
            runner.run();
        }
        // Cleared even when runner was already null, so the task and its callable are not retained
        // after running.
        this.runner = null;
    }

    public CallableFutureTask(Callable callable) {
        this.runner = new InterruptibleCallableTask(this, callable);
    }
}
