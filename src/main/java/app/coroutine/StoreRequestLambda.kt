// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation

/**
 * Runs request against store: returns what the request's resolver makes of the value stored under
 * the request's key.
 */
class StoreRequestLambda(
    val store: Map<String, Any?>,
    val request: Request,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure the coroutine was resumed with, before the store is read.
        result.getOrThrow()
        // A key missing from the store hands null to the resolver.
        return request.resolver.apply(store[request.key])
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a fresh copy made by create, with p2 as its completion, not this instance.
        return (create(p1, p2 as Continuation<*>) as StoreRequestLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StoreRequestLambda(store, request, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
