package app.coroutine;

/**
 * The page action that a dialog action launches in the scope owner's scope, with the page it
 * was run for; it ends at once with no value.
 */
public final class PageActionBlock extends SuspendLambda {
    public final ScopeOwner scopeOwner;
    public final PageHost pageHost;

    public PageActionBlock(ScopeOwner scopeOwner, PageHost pageHost, Continuation completion) {
        super(2, completion);
        this.scopeOwner = scopeOwner;
        this.pageHost = pageHost;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Makes a fresh block for each start, with the same owner and page; value is unused.
        return new PageActionBlock(this.scopeOwner, this.pageHost, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in is rethrown rather than ended as Unit.
        NullChecks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
