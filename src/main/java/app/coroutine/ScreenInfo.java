package app.coroutine;

/**
 * A screen: its name, class and id, whether the app set it (else an activity did) and when, and
 * whether its end is still to be reported.
 */
public final class ScreenInfo {
    public final String name;
    public final String screenClass;
    public final long id;
    public final boolean isAppScreen;
    public final long timestamp;
    /**
     * Volatile, so a change made on one thread is seen on others; every new screen starts needing
     * its end reported.
     */
    public volatile boolean needsReport = true;

    public ScreenInfo(String name, String screenClass, long id, boolean isAppScreen, long timestamp) {
        this.name = name;
        this.screenClass = screenClass;
        this.id = id;
        this.isAppScreen = isAppScreen;
        this.timestamp = timestamp;
    }

    public ScreenInfo(long id, String name, String screenClass) {
        // A screen set by an activity: isAppScreen false and timestamp 0.
        this(name, screenClass, id, false, 0L);
    }
}
