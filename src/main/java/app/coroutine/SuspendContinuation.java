package app.coroutine;

/**
 * Base of the hand-written continuations. Each subclass keeps the locals of one suspend step and,
 * when resumed through invokeSuspend, stores the result and re-enters its owner's step with itself.
 */
public abstract class SuspendContinuation {
    /** The continuation of the caller, resumed when this step has its value. */
    public final SuspendContinuation completion;

    /**
     * The caller's continuation is fixed here; a step never changes whom it resumes.
     */
    public SuspendContinuation(SuspendContinuation completion) {
        this.completion = completion;
    }

    /**
     * Resumes the step with the result of the call it was suspended in; returns the step's value,
     * or CoroutineIntrinsics.COROUTINE_SUSPENDED when it suspends again.
     */
    public abstract Object invokeSuspend(Object result);
}
