package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the preference screen's parts: its card, and the preference changes that listen to it, in
 * the order they were added.
 */
public class PreferenceHolder implements PreferenceSource {
    public PreferenceCard card = new PreferenceCard();
    /**
     * ArrayList keeps the order of adding and allows the same change twice.
     */
    public final List<PreferenceChange> listeners = new ArrayList<>();
}
