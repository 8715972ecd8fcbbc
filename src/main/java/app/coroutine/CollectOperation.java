package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Collects one value per collect call: the call waits until a value is resumed into it, then hands
 * the value to the delegate and returns it.
 */
public class CollectOperation extends CoroutineOwner {
    public final CollectDelegate delegate;

    public CollectOperation(CollectDelegate delegate) {
        this.delegate = delegate;
    }

    public Object collect(SuspendContinuation completion) {
        CollectContinuation continuation;
        // A set high bit marks a continuation being resumed. The bit is cleared and the call goes
        // on from its label; any other completion gets a new continuation.
        if (completion instanceof CollectContinuation && (((CollectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CollectContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CollectContinuation(this, completion);
        }
        if (continuation.label == 0) {
            continuation.delegate = this.delegate;
            continuation.label = 1;
            // Stored so the owner can resume it with the value; until then the call stays
            // suspended.
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        NullChecks.throwOnFailure(continuation.result);
        // Label 1: the resumed value goes to the delegate, then back to the caller.
        continuation.delegate.accept(continuation.result);
        return continuation.result;
    }
}
