package app.coroutine;

/**
 * The delegate that ServiceLocator holds.
 */
public final class LocatorDelegate {
}
