package app.coroutine;

/**
 * Produces one value on each call.
 */
public interface ValueSource {
    /**
     * Called once for each value that is needed.
     */
    Object produce();
}
