package app.coroutine;

/**
 * The load state of a card.
 */
public enum LoaderState {
    /**
     * Every PreferenceCard starts here; loadCard moves it to LOADED.
     */
    IDLE,
    LOADED
}
