package app.coroutine;

/**
 * The process's locator delegates.
 */
public final class LocatorDelegates {
    /**
     * Made once when the class loads and shared by the whole process.
     */
    public static final LocatorDelegate defaultDelegate = new LocatorDelegate();
}
