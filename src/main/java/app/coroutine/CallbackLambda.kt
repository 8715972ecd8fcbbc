// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation

/**
 * The block that RetryLambda runs inside a transaction: it hands callback the connection of the
 * runner that it is invoked with, and returns the callback's result.
 */
class CallbackLambda(
    continuation: Continuation<Any?>?,
    val callback: ResultCallback
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var runner: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure the coroutine was resumed with is rethrown before the callback runs.
        result.getOrThrow()
        // The runner must be a ConnectionProvider, or this cast throws.
        return callback.onResult((runner as ConnectionProvider).getConnection())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the body at once in the caller's thread, without suspending or dispatching.
        return (create(p1, p2 as Continuation<*>) as CallbackLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CallbackLambda(completion as Continuation<Any?>, callback)
        // The runner is set on the new copy only. This instance keeps its own.
        lambda.runner = value
        return lambda as Continuation<Unit>
    }
}
