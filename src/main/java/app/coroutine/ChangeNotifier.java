package app.coroutine;

import java.util.concurrent.Executor;

/**
 * Counts the rows that a connection has changed: sync notes the count, and refresh runs callback
 * on scope when the count has moved since.
 */
public final class ChangeNotifier {
    private final DatabaseConnection connection;
    private long syncedChanges;

    public ChangeNotifier(DatabaseConnection connection) {
        this.connection = connection;
    }

    public void sync() {
        syncedChanges = countChanges();
    }

    public void refresh(Executor scope, Runnable callback) {
        long changes = countChanges();
        // Any difference counts, including a count lower than the synced one.
        if (changes != syncedChanges) {
            // Noted before dispatch, so the same changes never run the callback twice.
            syncedChanges = changes;
            scope.execute(callback);
        }
    }

    private long countChanges() {
        BindableStatement statement = connection.prepare("SELECT total_changes()");
        try {
            statement.step();
            // SQLite's total_changes() counts rows changed on this connection since it opened.
            return statement.columnInt(0);
        } finally {
            // In finally, so a failing step still closes the statement.
            statement.close();
        }
    }
}
