package app.coroutine;

/**
 * A future that the task it belongs to completes with the task's own outcome.
 */
public abstract class AbstractTaskFuture extends AbstractFuture {
}
