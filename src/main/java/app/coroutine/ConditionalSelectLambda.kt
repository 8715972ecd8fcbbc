// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda of two parameters. It picks one Operation from source and delegates to it,
 * passing first, callback, second and target, with itself as the continuation. Apart from the
 * completion, the arguments given to invoke are not used; every input comes from the constructor.
 */
class ConditionalSelectLambda(
    val condition: Boolean,
    val source: Config,
    val first: Int,
    val callback: ResultCallback,
    val second: Int,
    val target: Target,
    origin: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, origin), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 before the delegated call, 1 after it; any other value throws.
     */
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                // A failure passed into the first step is rethrown here before any operation is
                // chosen.
                result.getOrThrow()
                // When condition is true, checkFlag decides between source.flagSetOperation and
                // source.flagUnsetOperation. When condition is false, source.fallbackOperation is
                // used and checkFlag is never read.
                val operation: Operation =
                    if (condition) {
                        if (FlagChecks.isEnabled(source.checkFlag)) {
                            source.flagSetOperation
                        } else
                            source.flagUnsetOperation
                    } else {
                        source.fallbackOperation
                    }

                // Set to 1 before execute runs, so a later resume of this object lands in branch 1
                // and returns the value instead of choosing an operation again.
                state = 1
                val res = operation.execute(
                    first,
                    callback,
                    second,
                    target,
                    this
                )
                // If execute suspends, COROUTINE_SUSPENDED goes up to the caller; otherwise its
                // result is returned at once and branch 1 is never reached.
                if (res == suspended) {
                    return suspended
                }
                return res
            }
            1 -> {
                // Value of a suspended execute; getOrThrow rethrows a failure to the completion.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Builds a fresh copy bound to the completion and runs it from step 0, so the instance
        // holding the captured values is not started itself.
        return (create(p1, p2 as Continuation<*>) as ConditionalSelectLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * value is dropped; only the constructor fields and the completion carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConditionalSelectLambda(
            condition,
            source,
            first,
            callback,
            second,
            target,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
