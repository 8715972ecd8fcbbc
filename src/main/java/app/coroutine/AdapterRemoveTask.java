package app.coroutine;

/**
 * Launched when items are removed from the adapter: records the removal on its observer.
 */
public final class AdapterRemoveTask extends SuspendLambda {
    public final AdapterChangeObserver observer;

    public AdapterRemoveTask(AdapterChangeObserver observer, Continuation completion) {
        // Arity 2: the task is invoked with one argument plus its completion.
        super(2, completion);
        this.observer = observer;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each launch gets a fresh task bound to the same observer. The value is not used.
        return new AdapterRemoveTask(this.observer, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before anything is counted.
        NullChecks.throwOnFailure(result);
        this.observer.removals++;
        return UnitValue.INSTANCE;
    }
}
