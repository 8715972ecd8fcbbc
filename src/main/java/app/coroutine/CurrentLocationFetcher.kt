/*
 * Turns a one-shot location request to the given provider into a suspending call that resumes with
 * the callback's result. A shared CancellationSignal lets coroutine cancellation stop that
 * request.
 */
package app.coroutine

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CurrentLocationFetcher(
    private val locationManager: LocationManager,
    private val provider: String,
) {

    suspend fun fetch(): Location? = suspendCancellableCoroutine { continuation ->
        val cancellationSignal = CancellationSignal()
        // The callback runs on an IO dispatcher thread, not on the caller's thread.
        LocationManagerCompat.getCurrentLocation(
            locationManager,
            provider,
            cancellationSignal,
            Dispatchers.IO.asExecutor()
        ) { location ->
            if (!continuation.isCompleted) {
                // The check stops a callback that arrives after cancellation from resuming a
                // continuation that has already finished.
                continuation.resume(location)
            }
        }
        // Abort the pending location request when the coroutine is cancelled.
        continuation.invokeOnCancellation {
            cancellationSignal.cancel()
        }
    }
}
