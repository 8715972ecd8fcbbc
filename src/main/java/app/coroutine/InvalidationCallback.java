package app.coroutine;

/**
 * Told which tables another instance of the database has changed.
 */
public interface InvalidationCallback {
}
