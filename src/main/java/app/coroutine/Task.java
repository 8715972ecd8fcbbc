package app.coroutine;

/**
 * A unit of work that gives a value when run.
 */
public interface Task {
    /**
     * Runs the work; the value has no fixed type, hence Object.
     */
    Object run();
}
