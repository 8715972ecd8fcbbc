/*
 * Continuation that resumes a CoroutineOwner: invokeSuspend stores the incoming result, sets the
 * top bit of suspendState and calls owner.execute again with this same object.
 */
package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

public final class ContinuationImpl extends SuspendContinuation {
    public final CoroutineOwner owner;
    public int suspendState;
    public Object result;
    public CharSequence text;

    public ContinuationImpl(CoroutineOwner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
