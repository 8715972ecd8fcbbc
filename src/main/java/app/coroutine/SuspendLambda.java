package app.coroutine;

/**
 * A suspend lambda written by hand: invoke makes a fresh instance through create and runs its
 * invokeSuspend. arity is the number of arguments that invoke takes, the completion included.
 */
public abstract class SuspendLambda extends Continuation {
    /**
     * 2 for a lambda that takes one value plus its completion.
     */
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /**
     * Subclasses that make instances through create must override this; the base always throws.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }
}
