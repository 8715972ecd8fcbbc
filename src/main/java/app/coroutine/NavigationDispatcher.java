package app.coroutine;

/**
 * Carries out navigation requests through its router.
 */
public final class NavigationDispatcher {
    public final NavigationRouter router;

    public NavigationDispatcher(NavigationRouter router) {
        this.router = router;
    }

    public void dispatch(NavigationRequest request) {
        // Only request.entry is used; destinationId is not read here.
        this.router.navigate(request.entry);
    }
}
