package app.coroutine;

import android.os.SystemClock;

/**
 * The screen time of a session: lastTimestamp is the elapsed realtime up to which the time on the
 * current screen was counted.
 */
public final class SessionState {
    /**
     * Counts from the moment this object is made.
     */
    public long lastTimestamp = SystemClock.elapsedRealtime();

    /**
     * Ends the current screen at elapsedRealtime; a new session counts its time from there. True
     * when the ended screen needed a report, which this end gives.
     */
    public boolean endScreen(boolean needsReport, boolean isNewSession, long elapsedRealtime) {
        // Only a new session moves the timestamp; otherwise counting continues from the earlier
        // time.
        if (isNewSession) {
            lastTimestamp = elapsedRealtime;
        }
        return needsReport;
    }
}
