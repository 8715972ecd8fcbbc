package app.coroutine;

import android.content.BroadcastReceiver;

/**
 * A receiver that DeviceCompat registers for a sticky intent.
 */
public abstract class ReceiverRef extends BroadcastReceiver {
}
