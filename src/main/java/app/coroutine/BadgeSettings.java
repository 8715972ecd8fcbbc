package app.coroutine;

/**
 * Notification badge settings; targetKey is the request code that their settings screen is
 * opened with.
 */
public class BadgeSettings {
    public final int targetKey;

    public BadgeSettings(int targetKey) {
        this.targetKey = targetKey;
    }
}
