/*
 * Runs a card load as a two-argument suspend lambda bound to a LoaderHost. Calling invoke builds a
 * fresh instance for the same host through create, then runs invokeSuspend, which rethrows a
 * failed prior result before returning what the host's card holder's loadCard gives.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public final class ContinuationLoader extends SuspendLambda implements Function2 {
    public final LoaderHost host;

    public ContinuationLoader(LoaderHost host, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke accepts.
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NullChecks.throwOnFailure(result);
        // Read but not used.
        LoaderState[] loaderStates = LoaderHost.states;
        // The cast throws ClassCastException if the host's cardHolder is not a PreferenceHolder.
        return ((PreferenceHolder) this.host.cardHolder).card.loadCard();
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ContinuationLoader(this.host, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OperationResult value = (OperationResult) p1;
        return ((ContinuationLoader) create((Continuation) p2, value)).invokeSuspend(UnitValue.INSTANCE);
    }
}
