package app.coroutine;

/**
 * A navigation event that carries no data, such as a listener's detach.
 */
public final class NavigationEvent {
}
