package app.coroutine;

import android.content.SharedPreferences;

/**
 * Boolean preferences kept in SharedPreferences under each item's key.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void set(PreferenceItem item, boolean value) {
        // apply writes to disk in the background; the in-memory value changes at once.
        this.preferences.edit().putBoolean(item.key, value).apply();
    }
}
