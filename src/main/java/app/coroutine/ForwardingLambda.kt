// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that reads holder.store and runs a StoreRequestLambda over that store and
 * request. It runs it through CoroutineLauncher.launchSuspend on the dispatcher of
 * SchedulerHolder.instance, then completes with Unit.
 */
class ForwardingLambda(
    val holder: StoreOwner,
    val request: Request,
    continuation: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.getOrThrow()
                // The store is read when the lambda first runs, not when it is created, so a store
                // swapped in between is the one used.
                val store = holder.store
                state = 1
                // The inner StoreRequestLambda gets null as its own completion. This lambda is
                // passed separately as the continuation that launchSuspend resumes.
                val res = CoroutineLauncher.launchSuspend(
                    SchedulerHolder.instance.dispatcher,
                    StoreRequestLambda(store, request, null),
                    this
                )
                if (res == suspended) {
                    return suspended
                }
                // The launched call's value is discarded; Unit is returned whether it finished at
                // once or after a resume in branch 1.
                return Unit
            }
            1 -> {
                // getOrThrow still rethrows a failure from the launched call before Unit is
                // returned.
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ForwardingLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // value is dropped; only holder, request and the completion carry over.
        return ForwardingLambda(holder, request, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
