/*
 * Binder interface in which registering a callback with a package name returns an int id, which is
 * then used when broadcasting table names or unregistering.
 */
package app.coroutine;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {
   /**
    * Dotted name formed by replacing each '$' with '.'.
    */
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

   void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

   int registerCallback(InvalidationCallback callback, String packageName) throws RemoteException;

   void unregisterCallback(InvalidationCallback callback, int clientId) throws RemoteException;
}
