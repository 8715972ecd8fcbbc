package app.coroutine;

/**
 * The layer an EventCallback event comes from.
 */
public final class EventLayer {
}
