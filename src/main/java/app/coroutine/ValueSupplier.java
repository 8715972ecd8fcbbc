package app.coroutine;

/**
 * Supplies a value.
 */
public interface ValueSupplier {
    /**
     * Gives the value; the caller casts it to the type it expects.
     */
    Object get();
}
