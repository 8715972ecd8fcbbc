package bitpit.launcher.niagarald;

import app.coroutine.ContinuationImpl;
import app.coroutine.CoroutineIntrinsics;
import app.coroutine.NullChecks;
import app.coroutine.OwnerContinuation;
import app.coroutine.SuspendContinuation;

/**
 * Owns suspend steps that wait until the owner is resumed with a value: a step that suspends
 * leaves its continuation here, and resumeWith hands the value on to it.
 */
public class CoroutineOwner {
    /** The continuation of the step that is waiting, or null. */
    public SuspendContinuation waiting;
    /** The text that execute hands back with the value it waited for. */
    public CharSequence text;

    /** Resumes the waiting step with value; returns the step's value, or COROUTINE_SUSPENDED. */
    public Object resumeWith(Object value) {
        // Cleared before resuming, so a step that suspends again can leave its new continuation
        // here without it being wiped afterwards. With nothing waiting, the call fails with a
        // NullPointerException.
        SuspendContinuation continuation = this.waiting;
        this.waiting = null;
        return continuation.invokeSuspend(value);
    }

    /** Waits for a value and returns it after the text. */
    public Object execute(SuspendContinuation completion) {
        ContinuationImpl continuation;
        // A continuation with its sign bit set is being resumed into this method: it is reused
        // with the bit cleared. Any other completion gets a fresh continuation that wraps it.
        if (completion instanceof ContinuationImpl && (((ContinuationImpl) completion).suspendState & Integer.MIN_VALUE) != 0) {
            continuation = (ContinuationImpl) completion;
            continuation.suspendState -= Integer.MIN_VALUE;
        } else {
            continuation = new ContinuationImpl(this, completion);
        }
        // State 0 is the first pass. The text is copied into the continuation now, so later
        // changes to this.text do not alter the answer.
        if (continuation.suspendState == 0) {
            continuation.text = this.text;
            continuation.suspendState = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        // A failed result is rethrown here instead of being joined to the text.
        NullChecks.throwOnFailure(continuation.result);
        // The text comes first and the value follows, e.g. "id:" and 42 give "id:42". A null text
        // is written as "null".
        return String.valueOf(continuation.text) + continuation.result;
    }

    /** Waits for a value and returns it. */
    public Object suspendingCall(SuspendContinuation completion) {
        OwnerContinuation continuation;
        // Same reuse rule as execute: a set sign bit marks a resumed call, and clearing it
        // restores the label.
        if (completion instanceof OwnerContinuation && (((OwnerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (OwnerContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new OwnerContinuation(this, completion);
        }
        // Label 0 parks this step as the one waiting. Any other label means resumeWith has
        // delivered the value.
        if (continuation.label == 0) {
            continuation.label = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        NullChecks.throwOnFailure(continuation.result);
        // The value comes back unchanged, with no text added.
        return continuation.result;
    }
}
