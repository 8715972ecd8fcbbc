/*
 * Keeps the state of a suspended call on a ResultOwner. On resume it stores the incoming value,
 * sets the sign bit of labelBits, and hands itself back to owner.resume.
 */
package app.coroutine;

public final class SuspendResultContinuation extends SuspendContinuation {
    public final ResultOwner owner;
    public Object result;
    public int labelBits;

    public SuspendResultContinuation(ResultOwner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this continuation as being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
