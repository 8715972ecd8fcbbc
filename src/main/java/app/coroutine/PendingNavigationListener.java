/*
 * Waits for the navigation entry to move to a destination other than targetId, then detaches from
 * router, clears state.pending and dispatches a request for the new destination; detach events are
 * ignored.
 */
package app.coroutine;

public final class PendingNavigationListener implements NavigationListener {
    public final String targetId;
    public final NavigationRouter router;
    public final NavigationState state;
    public final NavigationDispatcher dispatcher;

    public PendingNavigationListener(String targetId, NavigationRouter router, NavigationState state, NavigationDispatcher dispatcher) {
        this.targetId = targetId;
        this.router = router;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onDetached(NavigationEvent event) {
    }

    @Override
    public final void onEntryChanged(NavigationEntry entry, boolean isInstalled) {
        if (entry == null) {
            return;
        }
        String destinationId = entry.destinationId;
        // Null entries, null destinations and targetId itself are skipped, so targetId "a" ignores
        // "a" but acts on "b".
        if (destinationId != null && !destinationId.equals(targetId)) {
            NavigationRequest request = new NavigationRequest(entry, destinationId);
            router.removeListener(this);
            state.pending = null;
            dispatcher.dispatch(request);
        }
    }
}
