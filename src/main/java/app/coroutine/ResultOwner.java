/*
 * Parks a caller until a result is resumed into the owner. The first call stores its continuation
 * in waiting and suspends; the resumed call returns the result or throws its failure.
 */
package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Owns a result that arrives later: resume waits until it is resumed into the owner, and returns
 * it.
 */
public class ResultOwner extends CoroutineOwner {
    public Object resume(SuspendContinuation completion) {
        SuspendResultContinuation continuation;
        // A label with its top bit set marks a continuation coming back to resume; clearing the
        // bit reuses it instead of wrapping it again.
        if (completion instanceof SuspendResultContinuation && (((SuspendResultContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendResultContinuation) completion;
            continuation.labelBits -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendResultContinuation(this, completion);
        }
        // Label 0 is the first entry. Setting it to 1 makes the next resume take the result
        // branch.
        if (continuation.labelBits == 0) {
            continuation.labelBits = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        NullChecks.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
