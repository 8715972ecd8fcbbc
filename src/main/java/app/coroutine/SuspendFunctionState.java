/*
 * Holds continuation state for a Repository suspend call. On resumption, invokeSuspend stores the
 * result, sets the label's top bit and calls repository.load again with this state, wrapping any
 * non-suspended value in a ResultBox.
 */
package app.coroutine;

import bitpit.launcher.niagarald.Repository;

public final class SuspendFunctionState extends SuspendContinuation {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final Repository repository;

    public SuspendFunctionState(Repository repository, SuspendContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.repository.load(this);
        return loaded == CoroutineIntrinsics.COROUTINE_SUSPENDED ? loaded : new ResultBox(loaded);
    }
}
