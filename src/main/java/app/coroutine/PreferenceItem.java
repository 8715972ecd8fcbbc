package app.coroutine;

/**
 * A preference, named by the key it is stored under.
 */
public class PreferenceItem {
    public final String key;

    /**
     * key must match the SharedPreferences key that the value is stored under.
     */
    public PreferenceItem(String key) {
        this.key = key;
    }
}
