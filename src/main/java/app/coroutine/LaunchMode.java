package app.coroutine;

/**
 * How a repository runs a request: at once, or deferred (without the readiness work around it).
 */
public enum LaunchMode {
    IMMEDIATE,
    /**
     * Skips the readiness work that IMMEDIATE runs around the request.
     */
    DEFERRED
}
