package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current navigation entry and tells its listeners when it changes.
 */
public final class NavigationRouter {
    public final List<NavigationListener> listeners = new ArrayList<>();
    public NavigationEntry current;

    public void removeListener(NavigationListener listener) {
        this.listeners.remove(listener);
    }

    public void navigate(NavigationEntry entry) {
        // Set first, so listeners already see the new current entry.
        this.current = entry;
        // Iterates a copy, so a listener may remove itself while it is being told.
        for (NavigationListener listener : new ArrayList<>(this.listeners)) {
            listener.onEntryChanged(entry, true);
        }
    }
}
