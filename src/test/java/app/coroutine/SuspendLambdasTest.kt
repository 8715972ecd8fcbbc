/*
 * Robolectric tests for the app's suspend lambda classes, each called through invoke with a
 * Completion continuation. Handlers and owners suspend by calling suspendHere, which saves the
 * continuation and returns COROUTINE_SUSPENDED. Each test can then check the state mid-call,
 * resume by hand and read the value the Completion received. ForwardingLambda's result is instead
 * awaited through the completion's latch, since its work runs on another thread.
 * ContinuationLoader is driven first with a success result and then with a failure.
 */
package app.coroutine

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

@RunWith(RobolectricTestRunner::class)
class SuspendLambdasTest {
    /** The caller's continuation: keeps the value that the lambda completes with. */
    private class Completion : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        /**
         * Released on resumeWith, so a test can wait for a completion made on another thread.
         */
        val done = CountDownLatch(1)
        var result: Result<Any?>? = null

        override fun resumeWith(result: Result<Any?>) {
            this.result = result
            done.countDown()
        }
    }

    /**
     * The continuation saved by the latest suspendHere call; each call overwrites it.
     */
    private var suspended: Continuation<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    private fun suspendHere(continuation: Any?): Any? {
        suspended = continuation as Continuation<Any?>
        return COROUTINE_SUSPENDED
    }

    @Test
    fun contextLambdaHandsItsContextToTheHandler() {
        val context: Context = RuntimeEnvironment.getApplication()
        var handled: Context? = null
        val completion = Completion()
        val lambda = ContextLambda({ given, continuation -> handled = given; suspendHere(continuation) }, null)
        // The handler suspends, so invoke returns the marker, yet the handler has already run with
        // the given context.
        assertSame(COROUTINE_SUSPENDED, lambda.invoke(context, completion))
        assertSame(context, handled)
        // Resuming the saved continuation completes the lambda with the value passed in, here
        // "handled".
        suspended!!.resume("handled")
        assertEquals("handled", completion.result!!.getOrThrow())
    }

    @Test
    fun forwardingLambdaRunsTheStoreRequestOnTheSharedSchedulerAndReturnsUnit() {
        var resolved: String? = null
        val request = Request("theme", Resolver { resolved = "$it on ${Thread.currentThread().name}"; it })
        val completion = Completion()
        val direct = ForwardingLambda(StoreOwner(mapOf("theme" to "dark")), request, null).invoke(null, completion)
        // The lambda may finish at once or suspend; if it suspends, the test waits up to 10
        // seconds for the completion.
        val result = if (direct !== COROUTINE_SUSPENDED) direct else {
            assertTrue(completion.done.await(10, TimeUnit.SECONDS))
            completion.result!!.getOrThrow()
        }
        assertEquals(Unit, result)
        // The resolver saw the store's value for "theme" and ran on a Dispatchers.Default thread,
        // whose names start with DefaultDispatcher-worker.
        assertTrue(resolved!!.startsWith("dark on DefaultDispatcher-worker"))
    }

    @Test
    fun stateLambdaSetsTheHoldersFlagAfterTheOwnerReturns() {
        val holder = AtomicBooleanWithWrapper()
        val owner = object : Function2<Any?, Any?, Any?> {
            // Suspends only when its first argument is the holder; for anything else it returns
            // null at once.
            override fun invoke(p1: Any?, p2: Any?): Any? = if (p1 === holder) suspendHere(p2) else null
        }
        val completion = Completion()
        assertSame(COROUTINE_SUSPENDED, StateLambda(owner, null).invoke(holder, completion))
        // While the owner is still suspended the flag stays false; it is set only once the owner
        // returns.
        assertFalse(holder.value.get())
        suspended!!.resume(holder)
        assertTrue(holder.value.get())
        assertSame(holder, completion.result!!.getOrThrow())
    }

    @Test
    fun conditionalSelectLambdaRunsTheOperationPickedByConditionAndFlag() {
        val ran = mutableListOf<String>()
        val target = Target()
        // Logs its name, its first argument, the callback's answer for the second argument and
        // whether it received the target, then suspends.
        fun operation(name: String) = Operation { first, callback, second, given, continuation ->
            ran += "$name $first ${callback.onResult(second)} ${given === target}"
            suspendHere(continuation)
        }
        // The flag and three operations go into Config; the condition and the flag together decide
        // which operation runs.
        fun select(condition: Boolean, flag: Boolean?) = ConditionalSelectLambda(
            condition, Config(flag, operation("value"), operation("trueIndex"), operation("fallbackIndex")),
            1, ResultCallback { "callback $it" }, 2, target, null
        )
        val completion = Completion()
        assertSame(COROUTINE_SUSPENDED, select(true, true).invoke(null, completion))
        suspended!!.resume("done")
        assertEquals("done", completion.result!!.getOrThrow())
        // These two runs are never resumed; only the log lines their operations write before
        // suspending are checked.
        select(true, null).invoke(null, Completion())
        select(false, true).invoke(null, Completion())
        // From the log: condition true with flag true runs "value", flag null runs "trueIndex",
        // and condition false runs "fallbackIndex". Each run passes 1, the callback's answer for
        // 2, and the target.
        assertEquals(
            listOf("value 1 callback 2 true", "trueIndex 1 callback 2 true", "fallbackIndex 1 callback 2 true"),
            ran
        )
    }

    @Test
    fun continuationLoaderLoadsTheCardAndRethrowsAFailure() {
        val holder = PreferenceHolder()
        val loader = ContinuationLoader(LoaderHost().apply { cardHolder = holder }, null)
        // Given a success result, the loader returns LOADED without suspending and sets the card
        // to LOADED.
        assertEquals(LoaderState.LOADED, loader.invoke(OperationResult(), app.coroutine.Continuation(null)))
        assertEquals(LoaderState.LOADED, holder.card.state)

        val error = IllegalStateException("load failed")
        // createFailure is internal to the Kotlin standard library, hence the suppressions; it
        // builds the failure value that invokeSuspend then reads.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val failure = kotlin.createFailure(error)
        // Reset to IDLE, so a LOADED state after the call could only have come from the failed
        // run.
        holder.card.state = LoaderState.IDLE
        try {
            // invokeSuspend must rethrow the very same exception instance and leave the card's
            // state short of LOADED.
            loader.create(app.coroutine.Continuation(null), null).invokeSuspend(failure)
            fail()
        } catch (e: IllegalStateException) {
            assertSame(error, e)
        }
        assertNotEquals(LoaderState.LOADED, holder.card.state)
    }
}
