package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * Runs transactions on a connection. Each call returns its value, or
 * CoroutineIntrinsics.COROUTINE_SUSPENDED and later resumes continuation with it.
 */
public interface TransactionRunner {
    /** Whether a transaction is open on the connection, as a Boolean. */
    Object inTransaction(kotlin.coroutines.Continuation<?> continuation);

    /** Invokes block with this runner and continuation inside a transaction of the given mode. */
    Object runTransaction(TransactionType mode, Function2<Object, Object, Object> block,
            kotlin.coroutines.Continuation<?> continuation);
}
