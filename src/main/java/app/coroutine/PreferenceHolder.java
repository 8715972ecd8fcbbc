package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the preference changes that listen to it, in the order they were added.
 */
public class PreferenceHolder implements PreferenceSource {
    public final List<PreferenceChange> listeners = new ArrayList<>();
}
