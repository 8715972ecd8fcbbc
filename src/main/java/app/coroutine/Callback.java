package app.coroutine;

/**
 * Receives one Result per invocation.
 */
public interface Callback {
    void onResult(Result result);
}
