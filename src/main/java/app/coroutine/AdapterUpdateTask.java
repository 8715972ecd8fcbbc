package app.coroutine;

/**
 * Launched when items are inserted into the adapter: records the update on its observer.
 */
public final class AdapterUpdateTask extends SuspendLambda {
    public final AdapterChangeObserver observer;

    /**
     * Arity 2: the task is invoked with one argument plus its completion.
     */
    public AdapterUpdateTask(AdapterChangeObserver observer, Continuation completion) {
        super(2, completion);
        this.observer = observer;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each launch gets a fresh task bound to the same observer. The value is not used.
        return new AdapterUpdateTask(this.observer, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before anything is counted.
        NullChecks.throwOnFailure(result);
        this.observer.insertions++;
        return UnitValue.INSTANCE;
    }
}
