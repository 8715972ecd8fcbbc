package app.coroutine;

/**
 * A launch in progress; pendingRequest is the request that waits to be carried out.
 */
public final class LaunchState {
    /**
     * Null until a request is set.
     */
    public Object pendingRequest;
}
