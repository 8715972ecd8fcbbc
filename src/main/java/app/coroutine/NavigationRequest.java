package app.coroutine;

/**
 * A request to navigate to an entry's destination.
 */
public final class NavigationRequest {
    public final NavigationEntry entry;
    /**
     * Kept apart from entry.destinationId; nothing checks that the two match.
     */
    public final String destinationId;

    public NavigationRequest(NavigationEntry entry, String destinationId) {
        this.entry = entry;
        this.destinationId = destinationId;
    }
}
