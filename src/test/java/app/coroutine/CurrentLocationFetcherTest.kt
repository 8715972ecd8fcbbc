/*
 * Runs CurrentLocationFetcher against Robolectric's shadow LocationManager for the GPS provider.
 * startFetch launches fetch undispatched on the unconfined dispatcher, so the fetch runs up to its
 * first suspension before startFetch returns, and its location request is already registered when
 * the test continues. The tests then simulate a fix, disable the provider or cancel the deferred
 * result, and check the result or the registered requests.
 */
package app.coroutine

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrentLocationFetcherTest {
    private val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
    private val locations = shadowOf(locationManager)
    private val provider = LocationManager.GPS_PROVIDER

    private fun startFetch() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        CurrentLocationFetcher(locationManager, provider).fetch()
    }

    @Test
    fun fetchResumesWithTheProvidersFix() {
        locations.setProviderEnabled(provider, true)
        val fetch = startFetch()
        val fix = Location(provider).apply { latitude = 48.2; longitude = 16.4 }
        locations.simulateLocation(fix)
        // The timeout keeps a fetch that never resumes from hanging the test; the simulated fix's
        // latitude must come back exactly.
        val location = runBlocking { withTimeout(5_000) { fetch.await() } }
        assertEquals(48.2, location!!.latitude, 0.0)
    }

    @Test
    fun fetchGivesNullWithoutAFixAndCancelsItsRequest() {
        locations.setProviderEnabled(provider, false)
        // With the provider disabled, the fetch ends with null instead of waiting for a fix.
        assertNull(runBlocking { withTimeout(5_000) { startFetch().await() } })

        locations.setProviderEnabled(provider, true)
        val fetch = startFetch()
        assertEquals(1, locations.getLocationRequests(provider).size)
        // Cancelling the deferred result must remove the request the fetch registered, leaving
        // none for the provider.
        fetch.cancel()
        assertTrue(locations.getLocationRequests(provider).isEmpty())
    }
}
