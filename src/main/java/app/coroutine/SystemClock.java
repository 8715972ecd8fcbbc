package app.coroutine;

/**
 * The clock that a TokenExpiryChecker is built with.
 */
public class SystemClock {
}
