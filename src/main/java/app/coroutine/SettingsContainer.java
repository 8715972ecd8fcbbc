package app.coroutine;

/**
 * The settings screen's holder of its preference store.
 */
public class SettingsContainer {
    /**
     * Fixed once made; the screen uses this one store.
     */
    public final PreferenceStore preferenceStore;

    public SettingsContainer(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
