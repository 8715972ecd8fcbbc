package app.coroutine;

/**
 * A place in the navigation, named by its destination's id.
 */
public final class NavigationEntry {
    /**
     * No equals is defined, so two entries with the same id are still different objects.
     */
    public final String destinationId;

    public NavigationEntry(String destinationId) {
        this.destinationId = destinationId;
    }
}
