/*
 * Tracks which screen is shown and logs screen-view events. setCurrentScreen runs on the caller's
 * thread, shifts the volatile current and previous states, and hands the change, with the elapsed
 * time captured at the call, to the scheduler as a ScreenChangeTask. logScreenChange checks that
 * it runs on the worker thread. It adds the previous screen's details and the time spent on it to
 * the event, logs it, ends the previous screen session, and updates currentScreen and
 * lastAppScreen. getOrCreateScreen and restoreScreenFromBundle fill screenCache, which is keyed by
 * activity id.
 */
package app.coroutine;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenViewTracker extends HostedComponent {
    /**
     * Written by setCurrentScreen on the caller's thread and marked volatile so other threads see
     * the latest state.
     */
    public volatile ScreenInfo currentScreenState;

    public volatile ScreenInfo previousScreenState;

    public final Object lock = new Object();
    /** The screen that is currently shown. */
    public ScreenInfo currentScreen;
    /** The last screen that was marked as an app screen. */
    public ScreenInfo lastAppScreen;

    public boolean screenReportPending;

    public TrackedActivity activityRef;

    public volatile boolean isInitialized;

    /**
     * When non-null, getOrCreateScreen returns this instead of the cached screen.
     */
    public volatile ScreenInfo overrideScreen;

    public final ConcurrentHashMap screenCache = new ConcurrentHashMap();

    public ScreenViewTracker(ServiceHost app) {
        super(app);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Gets the currently shown screen.
     *
     * @param maybeLastAppScreen If true, the last app screen is returned when no screen is current.
     * @return The current screen, or the lastAppScreen if none is set and maybeLastAppScreen is true.
     */
    public final ScreenInfo getCurrentScreen(boolean maybeLastAppScreen) {
        // currentScreen and lastAppScreen are plain fields updated in logScreenChange on the
        // worker thread, so they are read only after the same thread check.
        checkInitialized();
        checkOnWorkerThread();

        if (!maybeLastAppScreen) {
            return currentScreen;
        }

        // The field is read once, so the null test and the returned value see the same screen.
        ScreenInfo currentScreen = this.currentScreen;
        return currentScreen != null ? currentScreen : lastAppScreen;
    }

    public final void logScreenChange(
            ScreenInfo screen,
            ScreenInfo previousScreen,
            long elapsedRealtime,
            boolean lastScreenReportPending,
            Bundle eventParams) {
        checkOnWorkerThread();

        // A screen counts as new when there is no previous screen or when its id, class or name
        // differs; for example, the same id and class with a changed name still logs an event.
        boolean isNewScreen =
                previousScreen == null
                        || previousScreen.id
                                != screen.id
                        || !Objects.equals(previousScreen.screenClass, screen.screenClass)
                        || !Objects.equals(previousScreen.name, screen.name);
        // The time on the previous screen is measured only when the caller reports a pending
        // report and a screen is already current.
        boolean hasPreviousScreen = lastScreenReportPending && currentScreen != null;
        boolean isAppScreen = screen.isAppScreen;

        if (isNewScreen) {
            // Copies the caller's bundle so the added screen keys do not change it.
            eventParams = eventParams != null ? new Bundle(eventParams) : new Bundle();
            ScreenParams.putScreen(screen, eventParams, true);
            if (previousScreen != null) {
                String screenName = previousScreen.name;
                if (screenName != null) {
                    eventParams.putString("_pn", screenName);
                }
                String screenClass = previousScreen.screenClass;
                if (screenClass != null) {
                    eventParams.putString("_pc", screenClass);
                }
                eventParams.putLong("_pi", previousScreen.id);
            }
            if (hasPreviousScreen) {
                SessionState sessionState = sessionTracker().sessionState;
                // For example, lastTimestamp 1000 and elapsedRealtime 4500 give 3500 ms; the
                // timestamp moves forward even when the difference is not positive, so the next
                // interval starts here.
                long timeOnScreenMillis = elapsedRealtime - sessionState.lastTimestamp;
                sessionState.lastTimestamp = elapsedRealtime;
                if (timeOnScreenMillis > 0) {
                    eventLogger().putElapsedTime(eventParams, timeOnScreenMillis);
                }
            }
            if (!host.screenViewsSetting.isFeatureEnabled()) {
                eventParams.putLong("_mst", 1);
            }
            String sourceOfScreenName = isAppScreen ? "app" : "auto";
            long timeMillis;
            // An app screen with a non-zero timestamp keeps its own time; otherwise the event uses
            // the current wall-clock time.
            if (isAppScreen
                    && screen.timestamp != 0L) {
                timeMillis = screen.timestamp;
            } else {
                timeMillis = System.currentTimeMillis();
            }
            eventLogger()
                    .logEvent(
                            timeMillis,
                            eventParams,
                            sourceOfScreenName,
                            "_vs");
        }

        // This must run before currentScreen is replaced, because it ends the session of the
        // screen that was shown until now.
        if (hasPreviousScreen) {
            endScreenSession(currentScreen, true, elapsedRealtime);
        }
        currentScreen = screen;

        if (isAppScreen) {
            lastAppScreen = screen;
        }

        // Posts a DispatchTask carrying the new screen to the host's future after the state is
        // updated.
        HandlerFuture future = HostFutures.forHost(host);
        future.submit(
                new DispatchTask(
                        22, future, screen, false));
    }

    public final void setCurrentScreen(String screenName, ScreenInfo screenState, boolean isAppScreen) {
        // Taken before the fields shift; when no current state exists yet, the older previous
        // state is used instead.
        ScreenInfo previousState =
                currentScreenState == null ? previousScreenState : currentScreenState;

        // Derive the screen class from the given class name if it hasn't been set explicitly
        if (screenState.screenClass == null) {
            String className = screenName != null ? deriveScreenName(screenName) : null;
            // Builds a new ScreenInfo with the derived class instead of changing the caller's
            // object.
            screenState =
                    new ScreenInfo(
                            screenState.name,
                            className,
                            screenState.id,
                            screenState.isAppScreen,
                            screenState.timestamp);
        }
        previousScreenState = currentScreenState;
        currentScreenState = screenState;
        // Captured here, before the hand-off, so the recorded time reflects when the call happened
        // rather than when the task runs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        scheduler().execute(
                new ScreenChangeTask(
                        this,
                        screenState,
                        previousState,
                        elapsedRealtime,
                        isAppScreen));
    }

    /**
     * Generates a screen class name from the last dot-separated part of the given class name,
     * cut to at most 500 characters.
     *
     * @param className The potentially-qualified class name.
     * @return A screen class name for the class, or "Activity" if className is null.
     */
    public final String deriveScreenName(String className) {
        if (className == null) {
            return "Activity";
        }
        // For example, "a.b.MainActivity" gives "MainActivity"; a string of only dots gives an
        // empty array because split drops trailing empty strings, which the length check turns
        // into "".
        String[] nameParts = className.split("\\.");
        String simplifiedName = nameParts.length > 0 ? nameParts[nameParts.length - 1] : "";
        if (simplifiedName.length() > 500) {
            simplifiedName = simplifiedName.substring(0, 500);
        }
        return simplifiedName;
    }

    public final void endScreenSession(
            ScreenInfo screenToEnd, boolean isNewSession, long elapsedRealtime) {
        ActivityTimer activityTimer = host.sessionTracker;
        ServiceHost.ensureComponent(activityTimer);
        // Records activity at the current time, separately from the elapsedRealtime passed in for
        // the screen.
        activityTimer.recordActivity(SystemClock.elapsedRealtime());

        // A report is requested only for a non-null screen that is still flagged as needing one.
        boolean needsReport = screenToEnd != null && screenToEnd.needsReport;
        boolean screenEnded =
                sessionTracker()
                        .sessionState
                        .endScreen(
                                needsReport, isNewSession, elapsedRealtime);
        // The flag is cleared only when endScreen reports success, so a failed end is reported
        // again next time.
        if (screenEnded && screenToEnd != null) {
            screenToEnd.needsReport = false;
        }
    }

    public final ScreenInfo getOrCreateScreen(TrackedActivity activity) {
        Checks.requireNonNull(activity);

        ScreenInfo screenState = (ScreenInfo) screenCache.get(activity.id);

        // The first lookup for an activity creates a screen with a fresh id, no name and a class
        // derived from the activity's class name, and caches it.
        if (screenState == null) {
            String className = deriveScreenName(activity.className);
            long screenId = eventLogger().generateId();
            screenState = new ScreenInfo(screenId, null, className);
            screenCache.put(activity.id, screenState);
        }

        // The override wins, but the cache is filled either way, so clearing the override brings
        // back the activity's own screen.
        return this.overrideScreen != null ? this.overrideScreen : screenState;
    }

    public final void restoreScreenFromBundle(TrackedActivity activity, Bundle bundle) {
        // Restoring is skipped when the screen-views feature is off or there is no saved bundle.
        if (!host.screenViewsSetting.isFeatureEnabled() || bundle == null) {
            return;
        }

        Bundle screenInfo = bundle.getBundle("com.google.app_measurement.screen_service");
        if (screenInfo != null) {
            String name = screenInfo.getString("name");
            String className = screenInfo.getString("referrer_name");
            // Bundle.getLong returns 0 when the key is absent, so a saved entry without an id
            // restores with id 0.
            long screenId = screenInfo.getLong("id");

            ScreenInfo screenState = new ScreenInfo(screenId, name, className);

            // Replaces any cached screen for this activity, so a later getOrCreateScreen returns
            // the restored state.
            screenCache.put(activity.id, screenState);
        }
    }
}
