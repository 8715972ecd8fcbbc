package app.coroutine;

import java.util.concurrent.Executor;

/**
 * A component of a ServiceHost: reaches the host's other components and checks that it is set up
 * and called on the host's worker thread.
 */
public abstract class HostedComponent {
    public final ServiceHost host;
    /** Set by the host once it has made its components. */
    public boolean initialized;

    public HostedComponent(ServiceHost host) {
        this.host = host;
    }

    /** Whether the component has start work of its own. */
    public abstract boolean isEnabled();

    public final void checkInitialized() {
        // Throws until the host has set initialized, so use before setup fails at once.
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkOnWorkerThread() {
        // Compared by identity with the host's worker thread; any other thread throws, the main
        // thread too.
        if (Thread.currentThread() != host.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /**
     * These read the host's fields on each call, not a copy taken earlier.
     */
    public final ActivityTimer sessionTracker() {
        return host.sessionTracker;
    }

    public final EventLogger eventLogger() {
        return host.eventLogger;
    }

    public final Executor scheduler() {
        return host.scheduler;
    }
}
