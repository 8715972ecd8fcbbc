package app.coroutine;

/**
 * The session's timer: the screen time of the session and when the app was last active
 * (elapsed realtime).
 */
public final class ActivityTimer {
    public final SessionState sessionState = new SessionState();
    public long lastActivity;

    /**
     * Expects an elapsed-realtime time, not wall-clock time. It replaces the previous value.
     */
    public void recordActivity(long elapsedRealtime) {
        this.lastActivity = elapsedRealtime;
    }
}
