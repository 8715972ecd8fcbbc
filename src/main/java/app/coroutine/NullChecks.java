package app.coroutine;

import kotlin.ResultKt;

public abstract class NullChecks {
    /**
     * Throws the exception that a failed result carries (a Kotlin Result failure); any other
     * value passes.
     */
    public static void throwOnFailure(Object result) {
        // A Kotlin Result failure rethrows its exception; plain values and null pass untouched.
        ResultKt.throwOnFailure(result);
    }

    /** Returns the status that the resolver gives for config. */
    public static Object resolve(Object config, Resolver resolver) {
        return resolver.apply(config);
    }
}
