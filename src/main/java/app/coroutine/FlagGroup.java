package app.coroutine;

/**
 * A class that holds flags read through FlagSource.
 */
public interface FlagGroup {
}
