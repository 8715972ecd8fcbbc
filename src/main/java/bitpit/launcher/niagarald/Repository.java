/*
 * Suspends a load until a value is delivered. The first call parks its state in the inherited
 * waiting field and reports COROUTINE_SUSPENDED. A later call with that same state, once its label
 * is nonzero, returns the stored result.
 */
package bitpit.launcher.niagarald;

import app.coroutine.CoroutineIntrinsics;
import app.coroutine.NullChecks;
import app.coroutine.SuspendContinuation;
import app.coroutine.SuspendFunctionState;

/**
 * Loads a value that arrives later through resumeWith; a resumed load hands it back wrapped as a
 * ResultBox.
 */
public class Repository extends CoroutineOwner {
    public Object load(SuspendContinuation completion) {
        SuspendFunctionState continuation;
        // A state whose label has the sign bit set is reused with that bit cleared; any other
        // completion is wrapped in a new state.
        if (completion instanceof SuspendFunctionState && (((SuspendFunctionState) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendFunctionState) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendFunctionState(this, completion);
        }
        if (continuation.label == 0) {
            continuation.label = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        // A failure held in result is thrown here rather than returned.
        NullChecks.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
