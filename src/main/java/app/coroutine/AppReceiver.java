package app.coroutine;

import android.content.BroadcastReceiver;

/**
 * A receiver of the app's own broadcasts, registered through DeviceCompat.
 */
public abstract class AppReceiver extends BroadcastReceiver {
}
