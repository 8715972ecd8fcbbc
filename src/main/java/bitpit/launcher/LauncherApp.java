package bitpit.launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.coroutine.ScreenViewTracker;
import app.coroutine.ServiceHost;
import app.coroutine.TrackedActivity;

/**
 * The app: makes the ServiceHost when it starts and feeds its screen tracker from the activities'
 * lifecycle, so each activity that comes to the front is recorded as the current screen.
 */
public class LauncherApp extends Application implements Application.ActivityLifecycleCallbacks {
    public ServiceHost serviceHost;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made before the callbacks are registered, so no callback can reach a null serviceHost.
        this.serviceHost = new ServiceHost(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is null on a first creation and holds the saved state on a
        // re-creation.
        serviceHost.screenViewTracker.restoreScreenFromBundle(new TrackedActivity(activity), savedInstanceState);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ScreenViewTracker tracker = serviceHost.screenViewTracker;
        // The screen is named by the activity's class name, so every instance of one class passes
        // the same name.
        tracker.setCurrentScreen(activity.getClass().getName(), tracker.getOrCreateScreen(new TrackedActivity(activity)), false);
    }

    /**
     * The remaining callbacks are required by the interface; only creation and resume feed the
     * tracker.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
