package app.coroutine;

import bitpit.launcher.niagarald.Repository;

public final class SuspendFunctionState extends SuspendContinuation {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final Repository this$0;

    public SuspendFunctionState(Repository repository, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this state as resumed, so load can tell a fresh call from a
        // continuation re-entry.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.load(this);
        // A suspension marker passes through unchanged; any other value is wrapped as a completed
        // result.
        return obj2 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? obj2 : new ResultBox(obj2);
    }
}
