package app.coroutine;

import java.util.concurrent.Executor;

/**
 * Tells observers of a database about its writes: sync is called before a write transaction
 * opens, and notifier.refresh(executor, callback) once it is over.
 */
public final class ChangeTracker {
    public final ChangeNotifier notifier;
    public final Executor executor;
    public final Runnable callback;

    public ChangeTracker(ChangeNotifier notifier, Executor executor, Runnable callback) {
        this.notifier = notifier;
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * Notes the count before the write, so the later refresh sees only that write's changes.
     * Always returns Unit; it never suspends.
     */
    public Object sync(kotlin.coroutines.Continuation<?> continuation) {
        notifier.sync();
        return UnitValue.INSTANCE;
    }
}
