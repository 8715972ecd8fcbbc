/*
 * Runs the node's computeValue as a suspend step; create makes a fresh instance for each run, so
 * its label starts at 0.
 */
package app.coroutine;

/**
 * The update job of an AbstractChainNode: computes the node's value.
 */
public final class UpdateCoroutine extends SuspendLambda {
    public final AbstractChainNode node;
    public int label;

    public UpdateCoroutine(AbstractChainNode node, Continuation completion) {
        super(2, completion);
        this.node = node;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new UpdateCoroutine(this.node, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // On first entry it calls computeValue with itself as continuation; if that suspends, the
        // resume comes back with label 1 and skips this block.
        if (this.label == 0) {
            NullChecks.throwOnFailure(result);
            this.label = 1;
            result = this.node.computeValue(this);
            if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // A resumed value that carries a failure is thrown here.
        NullChecks.throwOnFailure(result);
        return result;
    }
}
