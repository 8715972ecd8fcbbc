package app.coroutine;

/**
 * A listener to preference changes, added to a PreferenceHolder's listeners.
 */
public class PreferenceChange {
}
