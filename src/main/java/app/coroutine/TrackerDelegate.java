package app.coroutine;

/**
 * Refreshes a tracked source in the background and reports to callback.
 */
public interface TrackerDelegate {
    /**
     * The result reaches callback later; the call itself returns nothing.
     */
    void refreshAsync(Object source, Object callback);
}
