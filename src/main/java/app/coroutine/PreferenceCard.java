package app.coroutine;

/**
 * A card of the preference screen, loaded on demand.
 */
public class PreferenceCard {
    public LoaderState state = LoaderState.IDLE;

    /** Loads the card and returns its new state. */
    public LoaderState loadCard() {
        // Always sets LOADED, so a repeat call returns the same state.
        this.state = LoaderState.LOADED;
        return this.state;
    }
}
