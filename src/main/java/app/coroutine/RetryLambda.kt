// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that runs callback against a TransactionRunner given as its first argument. If
 * transactional is false, it returns callback.onResult on the runner's connection. Otherwise it
 * runs a transaction, DEFERRED when readOnly and IMMEDIATE otherwise. For writes it also syncs the
 * change tracker before and refreshes its notifier after, unless already inside a transaction.
 */
class RetryLambda(
    continuation: Continuation<Any?>?,
    val callback: ResultCallback,
    val database: Database,
    val transactional: Boolean,
    val readOnly: Boolean
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 1 after the first inTransaction check, 2 after changeTracker.sync, 3 after
     * runTransaction, 4 after the second inTransaction check.
     */
    var index: Int = 0
    /**
     * Starts as the runner passed to create. It keeps the runner across suspensions at labels 1 to
     * 3, and holds the transaction result at label 4.
     */
    var savedValue: Any? = null
    /**
     * Keeps the transaction type across labels 1 and 2 so runTransaction gets the same mode; it is
     * cleared before label 3.
     */
    var savedMode: TransactionType? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // Step 0 starts, steps 1-4 resume after the matching suspension point below.
        val resumedAt = index
        lateinit var runner: TransactionRunner
        var mode: TransactionType? = null
        var value: Any?
        var transactionResult: Any? = null

        when (resumedAt) {
            0 -> {
                value = result.getOrThrow()
                runner = savedValue as TransactionRunner
                if (!transactional) {
                    // Non-transactional path: the runner is cast to ConnectionProvider and
                    // onResult's value is returned with no tracker work.
                    return callback.onResult((runner as ConnectionProvider).getConnection())
                }
                mode =
                    if (readOnly) TransactionType.DEFERRED
                    else TransactionType.IMMEDIATE
                // Read-only runs skip the inTransaction check and the sync. They go straight to
                // runTransaction with DEFERRED and return its value without any refresh.
                if (!readOnly) {
                    savedValue = runner
                    savedMode = mode
                    index = 1
                    value = runner.inTransaction(this)
                    if (value == suspended) return suspended
                }
            }
            // Restores runner and mode. At label 1, value is the inTransaction Boolean. At label
            // 2, value is the sync result, which is ignored as control falls through to
            // runTransaction.
            1, 2 -> {
                mode = savedMode
                runner = savedValue as TransactionRunner
                value = result.getOrThrow()
            }
            // value is the transaction result; mode is no longer needed.
            3 -> {
                runner = savedValue as TransactionRunner
                value = result.getOrThrow()
            }
            // The transaction result was stashed in savedValue, and value is the second
            // inTransaction Boolean. runner is not read on this path.
            4 -> {
                transactionResult = savedValue
                value = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Before a writing transaction that is not nested, let the change tracker sync first.
        if ((resumedAt == 0 && !readOnly) || resumedAt == 1) {
            // false means no enclosing transaction, so the tracker syncs first; true (nested) goes
            // straight to runTransaction.
            if (!(value as Boolean)) {
                savedValue = runner
                savedMode = mode
                index = 2
                if (database.changeTracker.sync(this) == suspended) return suspended
            }
        }

        // Runs only for labels 0 to 2. For example, a resume at 2 after sync suspended reaches
        // here, while a resume at 3 skips it.
        if (resumedAt <= 2) {
            val block = CallbackLambda(null, callback)
            savedValue = runner
            savedMode = null
            index = 3
            // The block is a CallbackLambda wrapping callback with a null completion.
            value = runner.runTransaction(mode, block, this)
            if (value == suspended) return suspended
        }

        if (resumedAt <= 3) {
            if (readOnly) {
                return value
            }
            // The result is kept in savedValue so that label 4 can still return it after the
            // inTransaction check resumes.
            savedValue = value
            index = 4
            val inTransaction = runner.inTransaction(this)
            if (inTransaction == suspended) return suspended
            // Without suspension the locals swap roles: transactionResult takes the transaction
            // result and value takes the Boolean.
            transactionResult = value
            value = inTransaction
        }

        // Once outside any transaction, push the collected changes.
        if (!(value as Boolean)) {
            val tracker = database.changeTracker
            tracker.notifier.refresh(tracker.executor, tracker.callback)
        }
        // The transaction result is returned whether or not the refresh ran.
        return transactionResult
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RetryLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * value becomes savedValue, the runner read in step 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda =
            RetryLambda(completion as Continuation<Any?>, callback, database, transactional, readOnly)
        lambda.savedValue = value
        return lambda as Continuation<Unit>
    }
}
