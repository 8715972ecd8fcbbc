package app.coroutine;

import android.content.Context;

/**
 * A continuation that a suspend call is handed: resuming it stores the result that it was given.
 * As the host of a request that waits for it, it also carries the request's context, its config key,
 * the name of the preference store that key is read from, and the holder whose latch releases it.
 */
public class Continuation extends SuspendContinuation {
    /**
     * Null until resumed, so result() gives null before then.
     */
    public Object resumedValue;
    public Context context;
    public String config;
    public String store;
    public Object resultHolder;

    public Continuation(SuspendContinuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stored before returning, so result() reads it after the resume.
        this.resumedValue = result;
        return result;
    }

    /** The value that this continuation was resumed with. */
    public Object result() {
        return this.resumedValue;
    }
}
