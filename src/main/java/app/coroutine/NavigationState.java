package app.coroutine;

/**
 * The listener that waits for a navigation change, if any.
 */
public final class NavigationState {
    /**
     * Null when nothing waits for a navigation change.
     */
    public NavigationListener pending;
}
