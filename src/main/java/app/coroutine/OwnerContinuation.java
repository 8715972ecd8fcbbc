/*
 * Holds the resume state of a suspending call on CoroutineOwner; on resumption it stores the
 * result and calls back into that owner with itself, so the call can continue from its saved
 * label.
 */
package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

public final class OwnerContinuation extends SuspendContinuation {
    public int label;
    public final CoroutineOwner outer;
    public Object result;
    public Object value;

    public OwnerContinuation(CoroutineOwner coroutineOwner, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.outer = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        return this.outer.suspendingCall(this);
    }
}
