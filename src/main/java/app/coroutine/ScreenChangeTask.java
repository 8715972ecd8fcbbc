/*
 * Captures one screen change as a Runnable, so that logging can happen later on another thread
 * with the values taken at the time of the change.
 */
package app.coroutine;

/**
 * Logs a screen change on the host's worker thread.
 */
public final class ScreenChangeTask implements Runnable {
    public final ScreenViewTracker tracker;
    public final ScreenInfo screen;
    public final ScreenInfo previousScreen;
    /**
     * Fixed when the task is built; run passes this value and does not read a clock.
     */
    public final long elapsedRealtime;
    public final boolean reportPending;

    public ScreenChangeTask(ScreenViewTracker tracker, ScreenInfo screen, ScreenInfo previousScreen, long elapsedRealtime, boolean reportPending) {
        this.tracker = tracker;
        this.screen = screen;
        this.previousScreen = previousScreen;
        this.elapsedRealtime = elapsedRealtime;
        this.reportPending = reportPending;
    }

    @Override
    public void run() {
        // The last argument is always null.
        tracker.logScreenChange(screen, previousScreen, elapsedRealtime, reportPending, null);
    }
}
