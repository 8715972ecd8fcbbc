package app.coroutine;

/**
 * Notification badge settings, with the request code that their settings screen is
 * opened with.
 */
public class BadgeSettings {
    /**
     * Compared with the request code that the settings screen's result comes back with.
     */
    public final int requestCode;

    public BadgeSettings(int requestCode) {
        this.requestCode = requestCode;
    }
}
