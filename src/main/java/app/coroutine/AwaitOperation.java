package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * An operation whose outcome arrives later: await waits until it is resumed into the operation,
 * and returns it.
 */
public class AwaitOperation extends CoroutineOwner {
    public Object await(SuspendContinuation completion) {
        AwaitContinuation continuation;
        // A set top bit in label marks a resume of this same continuation: the bit is cleared and
        // the state machine carries on from label.
        if (completion instanceof AwaitContinuation && (((AwaitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (AwaitContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new AwaitContinuation(this, completion);
        }
        // Label 0 is the first call, which stores the continuation in waiting and suspends. Label
        // 1 is the call that resumes it once the result is in.
        if (continuation.label == 0) {
            continuation.label = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        // A failed outcome is rethrown here instead of being returned.
        NullChecks.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
