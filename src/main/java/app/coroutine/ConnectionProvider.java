package app.coroutine;

/**
 * Gives the connection behind a runner, the one that a callback runs its statements on.
 */
public interface ConnectionProvider {
    /**
     * May return the implementer itself, as DatabaseConnection does.
     */
    DatabaseConnection getConnection();
}
