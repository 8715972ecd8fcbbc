package app.coroutine;

/**
 * Gives the state that decides whether a feature is unlocked.
 */
public interface StateProvider {
}
