package app.coroutine;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's measurement host: makes its components and the one worker thread that their work runs
 * on. The app makes one when it starts; the events stay in the app's own database.
 */
public final class ServiceHost implements ContextProvider {
    public final Context context;
    public volatile Thread workerThread;
    /**
     * One thread: tasks run in submission order and never two at once.
     */
    public final ExecutorService scheduler = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ServiceHost worker");
        // Daemon, so a pending task does not keep the JVM from exiting.
        thread.setDaemon(true);
        // Set when the executor makes its thread, so it is null until the first task is submitted.
        workerThread = thread;
        return thread;
    });
    /** Whether screen views are measured in full, from the app's settings. */
    public final RemoteKeys screenViewsSetting = RemoteKeys.SCREEN_VIEWS;
    public final ActivityTimer sessionTracker = new ActivityTimer();
    public final HandlerFuture futures = new HandlerFuture();
    public final EventLogger eventLogger;
    public final ScreenViewTracker screenViewTracker;

    public ServiceHost(Context context) {
        this.context = context;
        // Set before the components are made, so any setting they read while being built sees the
        // app's values, not the defaults.
        RemoteKeys.settings = PreferenceManager.getDefaultSharedPreferences(context);
        this.eventLogger = new EventLogger(context);
        this.screenViewTracker = new ScreenViewTracker(this);
        this.screenViewTracker.initialized = true;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public static void ensureComponent(Object component) {
        if (component == null) {
            // Fails at once on a null component.
            throw new IllegalStateException("Component not created");
        }
    }
}
