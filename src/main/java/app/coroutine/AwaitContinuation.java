/*
 * Resume frame for an await call: stores the result, flags label, and re-enters owner.await with
 * this same frame.
 */
package app.coroutine;

public final class AwaitContinuation extends SuspendContinuation {
    public final AwaitOperation owner;
    public int label;
    public Object result;

    public AwaitContinuation(AwaitOperation owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit, so label 2 becomes MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
