package app.coroutine;

import android.content.Context;

/**
 * Provides the app's config; LaunchTarget is the provider that the home screen uses.
 */
public class ConfigProvider {
    /** Whether the boolean config key is set in the named preference store (unset is false). */
    public static boolean check(Context context, String config, String store) {
        // MODE_PRIVATE keeps the store readable only by this app; it is created if absent.
        return context.getSharedPreferences(store, Context.MODE_PRIVATE).getBoolean(config, false);
    }
}
