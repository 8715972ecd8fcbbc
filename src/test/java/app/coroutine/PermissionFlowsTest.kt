/*
 * Drives two suspend flows through their invoke operators under runBlocking. The first is a
 * usage-access request that opens the platform settings screen and waits for a result. The second
 * is a permission check that either runs its repository's work or resolves a detail string. For
 * the request, host builds the Continuation it reports through, and release plays the settings
 * screen by handing in a result and opening the holder's latch. For the check, a fake repository
 * answers readiness from a queue and records each launch mode, while the tracker's refresh
 * delegate writes into refreshes.
 */
package app.coroutine

import android.content.Context
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PermissionFlowsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only the config "usage" counts as POSITIVE, so a host built with any other config takes the
     * negative path.
     */
    private val statuses = Resolver { if (it == "usage") Status.POSITIVE else Status.NEGATIVE }

    private fun host(config: String) = Continuation(null).also {
        it.context = context
        it.config = config
        it.store = "flags"
        it.resultHolder = ResultHolder()
    }

    /**
     * Passes the result in first and only then counts the latch down, so whatever waits on the
     * latch runs with the result already in place.
     */
    private fun release(host: Continuation, result: Any) {
        host.invokeSuspend(result)
        (host.resultHolder as ResultHolder).latch.countDown()
    }

    private fun request(host: Continuation) = runBlocking { UsageAccessRequest(host, statuses, View(context))() }

    @After
    fun clearFlag() {
        // ConfigFlags.enabled is global state, so it is cleared after each test to keep one test's
        // setting out of the next.
        ConfigFlags.enabled = false
    }

    @Test
    fun usageAccessOpensTheSettingsAndReturnsTheResultOnceReleased() {
        val host = host("usage")
        // Stands in for the user on the settings screen. It waits 200 ms so the request is left
        // waiting first, then releases it with true.
        val settingsScreen = thread {
            Thread.sleep(200)
            release(host, true)
        }
        assertEquals(true, request(host))
        settingsScreen.join()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", intent.action)
        assertEquals("package:com.example.app", intent.dataString)
    }

    @Test
    fun usageAccessStopsOnAStatusOtherThanPositiveOrAFailedFlaggedCheck() {
        assertEquals(false, request(host("other")))
        ConfigFlags.enabled = true
        val host = host("usage")
        assertEquals(false, request(host))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // With the flag on, the request depends on the "usage" entry in the "flags" store; until
        // that entry is true, the request returns false and starts no activity.
        context.getSharedPreferences("flags", Context.MODE_PRIVATE).edit().putBoolean("usage", true).commit()
        // The release comes before the request runs, so the latch is already open and "granted"
        // comes straight back.
        release(host, "granted")
        assertEquals("granted", request(host))
    }

    /** A permission's repository: answers readiness checks in turn and records its runs. */
    private class PermissionRepository(vararg ready: Boolean) : Repository, DetailProvider {
        /**
         * ArrayDeque.removeFirst throws on an empty queue, so a repository built with no values
         * fails any awaitReady call. The disabled and deferred cases below use empty repositories,
         * so they would fail if they waited for readiness.
         */
        val readiness = ArrayDeque(ready.toList())
        val runs = mutableListOf<LaunchMode>()

        override suspend fun awaitReady() = readiness.removeFirst()

        override suspend fun run(mode: LaunchMode, request: Request): Any? {
            runs += mode
            return request.resolver.apply(mode)
        }

        override fun detail() = "denied"
    }

    private val refreshes = mutableListOf<Any?>()
    /**
     * tracker and refreshes belong to the test instance, and JUnit creates a new instance for each
     * test, so the cancelled flag and the recorded refreshes start fresh.
     */
    private val tracker = Tracker({ source, callback -> refreshes.addAll(listOf(source, callback)) }, "source", "callback")
    private val resolver = Resolver { "resolved $it" }

    private fun check(repository: PermissionRepository, enabled: Boolean = true, deferred: Boolean = false) =
        runBlocking { PermissionCheck(resolver, Options(tracker), repository, enabled, deferred)() }

    @Test
    fun permissionCheckRunsAtOnceAndWhenNotReadyCancelsTheTrackerThenRefreshesThroughItsDelegate() {
        val ready = PermissionRepository(true, true)
        // When ready, the work runs in IMMEDIATE mode, and the tracker is neither cancelled nor
        // refreshed.
        assertEquals("resolved IMMEDIATE", check(ready))
        assertFalse(tracker.cancelled)
        assertTrue(refreshes.isEmpty())

        val notReady = PermissionRepository(false, false)
        // When not ready, the check still runs once in IMMEDIATE mode and returns that result. It
        // also cancels the tracker and calls its delegate with the tracker's source and callback.
        assertEquals("resolved IMMEDIATE", check(notReady))
        assertEquals(listOf(LaunchMode.IMMEDIATE), notReady.runs)
        assertTrue(tracker.cancelled)
        assertEquals(listOf("source", "callback"), refreshes)
    }

    @Test
    fun permissionCheckDisabledResolvesTheDetailAndDeferredRunsOnce() {
        val disabled = PermissionRepository()
        // When disabled, the resolver gets the repository's detail instead of a launch mode, and
        // nothing runs.
        assertEquals("resolved denied", check(disabled, enabled = false))
        assertTrue(disabled.runs.isEmpty())

        val deferred = PermissionRepository()
        assertEquals("resolved DEFERRED", check(deferred, deferred = true))
        assertEquals(listOf(LaunchMode.DEFERRED), deferred.runs)
        assertFalse(tracker.cancelled)
    }
}
