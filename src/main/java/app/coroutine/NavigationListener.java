package app.coroutine;

/**
 * Told of the navigation changes of a NavigationRouter that it is registered with.
 */
public interface NavigationListener {
    void onDetached(NavigationEvent event);

    /**
     * NavigationRouter.navigate always passes true for isInstalled.
     */
    void onEntryChanged(NavigationEntry entry, boolean isInstalled);
}
