package app.coroutine;

/**
 * Holds the preference screen's parts: its card.
 */
public class PreferenceHolder {
    public PreferenceCard cardView = new PreferenceCard();
}
