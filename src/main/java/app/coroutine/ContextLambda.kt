// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that treats its first argument as an Android Context and hands it to
 * handler.handle. It returns what handle returns, or COROUTINE_SUSPENDED while handle is
 * suspended.
 */
class ContextLambda(
    val handler: ContextHandler,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var state: Int = 0
    /**
     * The first argument given to create, read in step 0. It must be a Context or the cast throws
     * ClassCastException.
     */
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.getOrThrow()
                val context = savedValue as Context
                // The label is set before handle runs, so a resume lands in branch 1, which
                // returns the resumed value.
                state = 1
                val res = handler.handle(context, this)
                if (res == suspended) {
                    return suspended
                }
                return res
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ContextLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies handler, binds the completion and stores value in savedValue for step 0 to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ContextLambda(handler, completion as Continuation<Any?>)
        lambda.savedValue = value
        return lambda as Continuation<Unit>
    }
}
