/*
 * Tests how a chain node schedules its updates. Each test drives a node through lifecycle calls
 * (attach, start, change, event, detach) and checks the coroutine job held in activeJob and in the
 * scope's job list. The shared waitingNode suspends in computeValue, so any job it launches stays
 * active until it is cancelled, and a replaced job can be told apart from a running one. The root
 * test also checks that the root's job resumes with the ViewState stored in the context.
 */
package app.coroutine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ChainNodeTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * context and node and no jobs left over.
     */
    private final NodeContext ctx = new NodeContext();

    // A node whose update waits, so that its job stays active.
    private final AbstractChainNode waitingNode = new AbstractChainNode(ctx, new NodeLayout(), new int[0], false, null) {
        @Override
        public Object computeValue(Continuation continuation) {
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
    };

    @Test
    public void nodeRunsOneUpdateJobAtATime() {
        waitingNode.onAttached();
        waitingNode.scheduleUpdate();
        Job first = waitingNode.activeJob;
        // A second update while the first job is still active must cancel that job and launch a
        // replacement, which becomes the scope's second job at index 1.
        waitingNode.onEvent(new UpdateEvent());

        assertTrue(first.isCancelled());
        assertTrue(waitingNode.activeJob.isActive());
        assertSame(waitingNode.activeJob, waitingNode.scope.jobs.get(1));
    }

    @Test
    public void silentUpdateLaunchesNothing() {
        waitingNode.onAttached();
        // The trailing true asks for a silent update, and the test expects no job from it; the
        // same call with false launches one.
        waitingNode.onUpdate(new UpdateBundle(), null, null, null, null, true);
        assertNull(waitingNode.activeJob);
        waitingNode.onUpdate(new UpdateBundle(), null, null, null, null, false);
        assertTrue(waitingNode.activeJob.isActive());
    }

    @Test
    public void nodeThatIsNotReadyDefersItsUpdateUntilItStarts() {
        // Before onAttached and onStart, a change only sets pendingUpdate; onStart then launches
        // the deferred update and clears the flag.
        waitingNode.onChanged(Collections.emptySet(), Collections.emptySet(), Collections.emptySet());
        assertTrue(waitingNode.pendingUpdate);
        assertNull(waitingNode.activeJob);

        waitingNode.onAttached();
        waitingNode.onStart();
        assertFalse(waitingNode.pendingUpdate);
        assertTrue(waitingNode.activeJob.isActive());

        // Detaching cancels the running job and clears activeJob, and after that an update event
        // launches nothing.
        waitingNode.detach();
        assertNull(waitingNode.activeJob);
        assertTrue(waitingNode.scope.jobs.get(0).isCancelled());
        waitingNode.onEvent(new UpdateEvent());
        assertNull(waitingNode.activeJob);
    }

    @Test
    public void rootDefersItsRequestUntilStartAndKeepsItsJobWhenDetached() {
        ViewState state = new ViewState();
        ctx.state.setValue(state);
        RootNode root = new RootNode(ctx, new NodeLayout());

        // Like any node, the root defers its update until start, but unlike waitingNode it keeps
        // its job after detach.
        root.onHidden();
        assertTrue(root.pendingUpdate);
        assertNull(root.activeJob);

        root.onStart();
        Job job = root.activeJob;
        assertFalse(root.pendingUpdate);
        assertSame(state, job.resumedValue);

        root.detach();
        assertSame(job, root.activeJob);
    }
}
