package app.coroutine;

/**
 * A source of preference changes; PreferenceHolder is the one that keeps their listeners.
 */
public interface PreferenceSource {
}
