package app.coroutine;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The search list's state: the rows made for its items, and how far it is scrolled.
 */
public final class ListState {
    public final Map<Object, View> cache = new HashMap<>();
    /**
     * Starts at 0, so a new state shows the list unscrolled.
     */
    public float offset;
}
