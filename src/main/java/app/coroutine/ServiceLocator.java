/*
 * Holds a single shared instance whose delegate is taken from LocatorDelegates.defaultDelegate
 * when the instance is built.
 */
package app.coroutine;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public final LocatorDelegate delegate;
    public ServiceLocator() {
        delegate = LocatorDelegates.defaultDelegate;
    }
}
