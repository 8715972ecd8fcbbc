// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that passes its first argument, an AtomicBooleanWithWrapper, to owner together
 * with itself as the continuation. It then sets to true the value flag of the holder that owner
 * returns, and returns that holder.
 */
class StateLambda(
    val owner: Function2<*, *, *>,
    originContinuation: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, originContinuation), Function2<Any?, Any?, Any?> {

    var state: Int = 0
    /**
     * First argument from create, read in step 0. The cast throws if it is not an
     * AtomicBooleanWithWrapper.
     */
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.getOrThrow()
                val flagHolder = savedValue as AtomicBooleanWithWrapper
                state = 1
                // owner is called as a two-argument function taking the holder and a continuation,
                // which is how a one-argument suspend function is invoked.
                val res = (owner as Function2<Any?, Any?, Any?>).invoke(flagHolder, this)
                if (res == suspended) {
                    return suspended
                }
                (res as AtomicBooleanWithWrapper).let {
                    // The flag is set on the object owner returned, which need not be flagHolder.
                    // It is set only after owner has finished.
                    it.value.set(true)
                }
                return res
            }
            1 -> {
                // After a suspension, owner's result arrives here and gets the same cast and flag
                // set as in step 0, so both paths end alike.
                val holder = result.getOrThrow()
                (holder as AtomicBooleanWithWrapper).let {
                    it.value.set(true)
                }
                return holder
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StateLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies owner, binds the completion and keeps value for step 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = StateLambda(owner, completion as Continuation<Any?>)
        lambda.savedValue = value
        return lambda as Continuation<Unit>
    }
}
