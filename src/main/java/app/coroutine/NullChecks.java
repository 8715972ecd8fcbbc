package app.coroutine;

import kotlin.ResultKt;

public abstract class NullChecks {
    /**
     * Throws the exception that a failed result carries (a Kotlin Result failure); any other
     * value passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
