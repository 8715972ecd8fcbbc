package app.coroutine;

/**
 * Turns a value (a config, a provider's detail, a stored value) into the result that its caller
 * wants.
 */
public interface Resolver {
    /**
     * Takes the raw value and returns what the caller receives.
     */
    Object apply(Object value);
}
