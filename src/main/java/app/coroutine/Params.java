package app.coroutine;

/**
 * The parameters handed to AsyncTask.compute.
 */
public final class Params {
}
