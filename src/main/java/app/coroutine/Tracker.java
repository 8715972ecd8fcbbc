package app.coroutine;

/**
 * Tracks a permission request: cancel stops the tracking; a refresh goes through the delegate with
 * the tracker's source and callback.
 */
public class Tracker {
    public final TrackerDelegate delegate;
    public final Object source;
    public final Object callback;
    /**
     * cancel only sets it; nothing here clears it again.
     */
    public boolean cancelled;

    public Tracker(TrackerDelegate delegate, Object source, Object callback) {
        this.delegate = delegate;
        this.source = source;
        this.callback = callback;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
