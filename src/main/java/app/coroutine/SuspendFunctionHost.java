package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Runs a suspend call that waits for its callback: suspendWith suspends until the answer is resumed
 * into the host, and returns it.
 */
public class SuspendFunctionHost extends CoroutineOwner {
    /** The argument of the call that waits for its answer. */
    public Object request;

    public Object suspendWith(Object request, SuspendContinuation completion) {
        SuspendingCallback continuation;
        // A set top bit marks a frame being resumed: reuse it with the bit cleared, else start a
        // new one.
        if (completion instanceof SuspendingCallback && (((SuspendingCallback) completion).resumeState & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendingCallback) completion;
            continuation.resumeState -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendingCallback(this, completion);
        }
        // First entry: keep the request and park the frame in waiting until the answer comes.
        if (continuation.resumeState == 0) {
            this.request = request;
            continuation.resumeState = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        // A failed answer is rethrown here; request is cleared only on success.
        NullChecks.throwOnFailure(continuation.result);
        this.request = null;
        return continuation.result;
    }
}
