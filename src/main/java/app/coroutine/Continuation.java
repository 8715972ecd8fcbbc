package app.coroutine;

/**
 * A continuation that a suspend call is handed: resuming it stores the result that it was given.
 */
public class Continuation extends SuspendContinuation {
    public Object resumedValue;

    public Continuation(SuspendContinuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.resumedValue = result;
        return result;
    }
}
