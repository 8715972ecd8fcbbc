package app.coroutine;

/**
 * Receives a value and returns the result made from it.
 */
public interface ResultCallback {
    Object onResult(Object value);
}
