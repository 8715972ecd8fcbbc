package app.coroutine;

/**
 * The work that RetryLambda runs on a connection; its result is the lambda's result.
 */
public interface ResultCallback {
    /**
     * Runs with RetryLambda's connection; its return value becomes the lambda's result.
     */
    Object onResult(Object connection);
}
