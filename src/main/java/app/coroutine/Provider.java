package app.coroutine;

/**
 * Provides a value.
 */
public interface Provider {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
