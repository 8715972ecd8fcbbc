/*
 * Tests CallableFutureTask, a future that runs a Callable, together with the compare-and-set
 * helper held by AbstractFuture. startBlockingTask keeps the callable waiting on a latch inside a
 * thread that counts its interrupt calls, so a test can cancel while the callable is running and
 * then release it. The tests check the value from get, that listeners run only once, the status
 * text from toString, the clearing of the runner field, and how cancel with and without
 * interruption affects the running thread.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FuturesTest {
    /**
     * started tells the test that the callable has begun, and release lets the callable return.
     */
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counted by the runner thread's interrupt override, so each interrupt call is seen even
     * though the callable ignores it.
     */
    private final AtomicInteger interrupts = new AtomicInteger();

    private Thread runner;

    // Starts a task that waits for release, on a thread that counts the interrupts it gets.
    private CallableFutureTask startBlockingTask() throws InterruptedException {
        CallableFutureTask task = new CallableFutureTask(() -> {
            started.countDown();
            // Loops on the count instead of awaiting once, so an interrupt cannot end the callable
            // early; it returns only after release reaches zero.
            while (release.getCount() > 0) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Keeps waiting: the test counts the interrupts on the thread.
                }
            }
            return "late";
        });
        runner = new Thread(task) {
            @Override
            public void interrupt() {
                interrupts.incrementAndGet();
                super.interrupt();
            }
        };
        runner.start();
        // Waits until the callable is running, so a later cancel meets a task that is already
        // underway on runner.
        started.await();
        return task;
    }

    @Test
    public void taskRunOnAnExecutorCompletesWithItsValueAndRunsListenersOnce() throws Exception {
        Callable<String> callable = () -> "icons loaded";
        CallableFutureTask task = new CallableFutureTask(callable);
        AtomicInteger runs = new AtomicInteger();
        // Runnable::run as the executor runs the listener directly on the thread that calls
        // execute.
        task.addListener(runs::incrementAndGet, Runnable::run);
        // Before the task runs, toString reports PENDING together with the callable's own string.
        assertTrue(task.toString().endsWith("[status=PENDING, info=[task=[" + callable + "]]]"));

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        assertEquals("icons loaded", task.get(5, TimeUnit.SECONDS));
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(1, runs.get());
        // After completion the task no longer refers to the thread that ran it.
        assertNull(task.runner);
        assertTrue(task.toString().endsWith("[status=SUCCESS]"));
    }

    @Test
    public void cancelInterruptsTheRunningThreadOnlyWhenAskedAndOnlyOnce() throws Exception {
        CallableFutureTask task = startBlockingTask();

        assertTrue(task.cancel(true));
        // The second cancel returns false and must not interrupt again, which the count of 1 below
        // confirms.
        assertFalse(task.cancel(true));
        release.countDown();
        // The join waits for the callable to return after release, so the interrupt count is final
        // when it is read.
        runner.join(5000);

        assertEquals(1, interrupts.get());
        assertNull(task.runner);
        try {
            task.get();
            throw new AssertionError("get returned for a cancelled task");
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void cancelWithoutInterruptionLeavesTheThreadRunning() throws Exception {
        CallableFutureTask task = startBlockingTask();

        // cancel(false) marks the task cancelled and drops its runner reference, but leaves the
        // thread uninterrupted, so the callable runs until release.
        assertTrue(task.cancel(false));
        assertNull(task.runner);
        release.countDown();
        runner.join(5000);

        assertEquals(0, interrupts.get());
        assertTrue(task.isCancelled());
    }

    @Test
    public void synchronizedHelperSwapsOnlyTheSameObject() {
        CallableFutureTask task = new CallableFutureTask(() -> null);
        // The test expects the synchronized helper to be the one chosen in this environment.
        assertTrue(AbstractFuture.ATOMIC_HELPER instanceof SynchronizedAtomicHelper);
        String first = "first";

        assertTrue(AbstractFuture.ATOMIC_HELPER.casValue(task, null, first));
        // casValue compares by identity: an equal but distinct string does not match, so the value
        // stays first.
        assertFalse(AbstractFuture.ATOMIC_HELPER.casValue(task, new String(first), "second"));
        assertEquals(first, task.value);
    }
}
