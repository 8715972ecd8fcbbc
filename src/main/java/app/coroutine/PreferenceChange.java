package app.coroutine;

/**
 * A change of the preference named by key.
 */
public class PreferenceChange {
    public final String key;

    /**
     * key is kept as given; null is not rejected.
     */
    public PreferenceChange(String key) {
        this.key = key;
    }
}
