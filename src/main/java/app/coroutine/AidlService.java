/*
 * Marker interface that adds no members to Android's IInterface binder contract.
 */
package app.coroutine;

import android.os.IInterface;

public interface AidlService extends IInterface {
}
