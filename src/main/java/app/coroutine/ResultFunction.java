package app.coroutine;

/**
 * A callback that takes one value and returns a result.
 */
public interface ResultFunction {
    /**
     * Called with one value; its return value is the callback's result.
     */
    Object apply(Object value);
}
