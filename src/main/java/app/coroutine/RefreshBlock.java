package app.coroutine;

/**
 * The refresh that a dialog action launches in the repository holder's scope, with the dialog's
 * host; it ends at once with no value.
 */
public final class RefreshBlock extends SuspendLambda {
    public final RepositoryHolder holder;
    public final FragmentHost host;

    public RefreshBlock(RepositoryHolder holder, FragmentHost host, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.host = host;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start copies holder and host into a new block; value isn't read.
        return new RefreshBlock(this.holder, this.host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure it is resumed with is thrown, not swallowed.
        NullChecks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
