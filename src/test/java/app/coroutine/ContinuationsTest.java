/*
 * Checks several hand-written continuation owners that share one protocol: the first call returns
 * COROUTINE_SUSPENDED and keeps the caller's continuation, and a later resumeWith finishes the
 * suspended call with the resumed value. The first test walks each owner once. The others check
 * three cases: a collector stays suspended when a change for an unrelated key arrives, a
 * continuation that was not resumed is wrapped rather than re-entered, and resuming with a Kotlin
 * failure result rethrows the original exception.
 */
package app.coroutine;

import static app.coroutine.CoroutineIntrinsics.COROUTINE_SUSPENDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bitpit.launcher.niagarald.CoroutineOwner;
import bitpit.launcher.niagarald.Repository;

import java.util.Collections;

import org.junit.Test;

public class ContinuationsTest {
    /**
     * A bare caller continuation, built with a null argument and handed to the suspending calls
     * below.
     */
    private final Continuation caller = new Continuation(null);

    @Test
    public void eachOwnerSuspendsAndResumesToItsValue() {
        CollectOperation collect = new CollectOperation(new CollectDelegate());
        assertSame(COROUTINE_SUSPENDED, collect.collect(caller));
        // resumeWith returns what collect would have returned, and the delegate has recorded the
        // value it received.
        assertEquals("a", collect.resumeWith("a"));
        assertEquals(Collections.singletonList("a"), collect.delegate.values);

        SuspendFunctionHost host = new SuspendFunctionHost();
        assertSame(COROUTINE_SUSPENDED, host.suspendWith("ask", caller));
        assertEquals("ask", host.request);
        assertEquals("answer", host.resumeWith("answer"));

        CoroutineOwner owner = new CoroutineOwner();
        owner.text = "done: ";
        assertSame(COROUTINE_SUSPENDED, owner.execute(caller));
        // The owner joins its text prefix with the resumed value, so resuming with 3 yields "done:
        // 3"; the same object can then suspend again for a second call.
        assertEquals("done: 3", owner.resumeWith(3));
        assertSame(COROUTINE_SUSPENDED, owner.suspendingCall(caller));
        assertEquals(4, owner.resumeWith(4));

        ResultOwner results = new ResultOwner();
        assertSame(COROUTINE_SUSPENDED, results.resume(caller));
        assertEquals("r", results.resumeWith("r"));

        ContinuationOwner frames = new ContinuationOwner();
        Frame frame = new Frame();
        // The test checks only that the frame given to resumeWith comes back as the result.
        assertSame(COROUTINE_SUSPENDED, frames.resume(2, 40L, 0L, new Scope(), caller));
        assertSame(frame, frames.resumeWith(frame));

        AwaitOperation await = new AwaitOperation();
        assertSame(COROUTINE_SUSPENDED, await.await(caller));
        assertEquals("awaited", await.resumeWith("awaited"));

        Repository repository = new Repository();
        assertSame(COROUTINE_SUSPENDED, repository.load(caller));
        // The repository wraps the resumed value in a ResultBox instead of returning it bare.
        assertEquals("loaded", ((ResultBox) repository.resumeWith("loaded")).value);

        LoadSource source = new LoadSource();
        LoadState state = new LoadState();
        assertSame(COROUTINE_SUSPENDED, source.load(null, new PreferenceChange("grid"), state, true, caller));
        // Resuming stores the text in the state that was passed to load and returns that same
        // state object.
        assertSame(state, source.resumeWith("5x5"));
        assertEquals("5x5", state.value);

        SuspendHost preferences = new SuspendHost();
        PreferenceChange change = new PreferenceChange("grid");
        // collect is static and takes the host first; it waits for a change to the key grid, and a
        // matching change is returned when the host is resumed with it.
        assertSame(COROUTINE_SUSPENDED, SuspendHost.collect(preferences, "grid", null, caller));
        assertSame(change, preferences.resumeWith(change));
    }

    @Test
    public void resumedCollectorKeepsItsLabelAndPassesOverOtherKeys() {
        SuspendHost preferences = new SuspendHost();
        SuspendHost.collect(preferences, "grid", null, caller);
        SuspendingCollector collector = (SuspendingCollector) preferences.waiting;

        // A change for another key does not end the wait: the same collector stays waiting at
        // label 1, and invoking it directly with a grid change returns that change.
        assertSame(COROUTINE_SUSPENDED, preferences.resumeWith(new PreferenceChange("dock")));
        assertSame(collector, preferences.waiting);
        assertEquals(1, collector.label);
        PreferenceChange grid = new PreferenceChange("grid");
        assertSame(grid, collector.invokeSuspend(grid));
    }

    @Test
    public void continuationThatWasNotResumedIsWrappedNotReentered() {
        ResultOwner results = new ResultOwner();
        // outer wraps results and the test caller; because outer was never resumed, resume must
        // keep a new continuation whose completion is outer instead of reusing outer itself.
        SuspendResultContinuation outer = new SuspendResultContinuation(results, caller);

        assertSame(COROUTINE_SUSPENDED, results.resume(outer));
        assertTrue(results.waiting != outer);
        assertSame(outer, results.waiting.completion);
    }

    @Test
    public void resumingWithAFailureRethrowsIt() {
        AwaitOperation await = new AwaitOperation();
        await.await(caller);
        IllegalStateException failure = new IllegalStateException("no icon");
        try {
            // createFailure builds Kotlin's failure result around the exception; resumeWith must
            // unwrap it and throw that same instance.
            await.resumeWith(kotlin.ResultKt.createFailure(failure));
            throw new AssertionError("the failure was not rethrown");
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
    }
}
