package app.coroutine;

public final class AwaitContinuation extends SuspendContinuation {
    public final AwaitOperation completion;
    public int label;
    public Object result;

    /**
     * Keeps the operation so that resuming re-enters its await with this same continuation.
     */
    public AwaitContinuation(AwaitOperation completion, SuspendContinuation continuation) {
        super(continuation);
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so re-entry continues the saved
        // state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.completion.await(this);
    }
}
