/*
 * Resume frame for collect: invokeSuspend stores the result, sets the top bit of label and calls
 * owner.collect with this same frame.
 */
package app.coroutine;

public final class CollectContinuation extends SuspendContinuation {
    public CollectDelegate delegate;
    public final CollectOperation owner;
    public int label;
    public Object result;

    public CollectContinuation(CollectOperation owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
