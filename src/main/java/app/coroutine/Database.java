package app.coroutine;

import java.util.concurrent.Executor;

/**
 * A database as RetryLambda sees it: the change tracker that tells observers of its writes.
 */
public final class Database {
    public final ChangeTracker changeTracker;

    /** callback runs on scope after a write transaction that changed rows. */
    public Database(DatabaseConnection connection, Executor scope, Runnable callback) {
        // The notifier counts changes on this connection only, since total_changes() is per
        // connection.
        this.changeTracker = new ChangeTracker(new ChangeNotifier(connection), scope, callback);
    }
}
