package app.coroutine;

import android.content.SharedPreferences;

/**
 * The remote config keys: each reads the app's own settings, with its default when the setting
 * is missing. No server is called.
 */
public final class RemoteKeys {
    public static final RemoteKeys WHITELIST = new RemoteKeys("whitelist", "");
    public static final RemoteKeys HOST_URL = new RemoteKeys("host_url", "https://localhost/");
    /** Whether screen views are measured in full. */
    public static final RemoteKeys SCREEN_VIEWS = new RemoteKeys("screen_views_enabled", true);
    /** The app's settings, set when the ServiceHost starts; until then each key gives its default. */
    public static volatile SharedPreferences settings;

    public final String key;
    public final Object defaultValue;

    public RemoteKeys(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The given value when there is one, else the setting, else the default. */
    public Object get(Object given) {
        // Read once into a local, so the null check and the lookup use the same instance even if
        // settings is set in between.
        SharedPreferences settings = RemoteKeys.settings;
        // A given value wins; otherwise a stored value of any type is returned as it is stored.
        Object value = given != null ? given : settings != null ? settings.getAll().get(key) : null;
        return value != null ? value : defaultValue;
    }

    public boolean isFeatureEnabled() {
        // Only a Boolean true counts; a stored string "true" or a number reads as off.
        return Boolean.TRUE.equals(get(null));
    }
}
