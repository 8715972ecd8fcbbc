/*
 * Declares callbacks to start a task, compute a result, complete or cancel.
 */
package app.coroutine;

public interface AsyncTask {
    void start();

    Object compute(final Params _ignore_params);

    void onComplete();

    void onCancel();
}
