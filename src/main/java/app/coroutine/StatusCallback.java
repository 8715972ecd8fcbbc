/*
 * Binder interface through which a Google Play services Status is delivered.
 */
package app.coroutine;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
   void onStatusReceived(Status status);
}
