/*
 * Checks a tracker that logs a screen-view event when the current screen changes, recording the
 * previous screen and the time spent on it. It also covers caching one screen per activity and
 * restoring screens from saved state. Tracker calls that read state or log are run through
 * onWorker, which submits them to the host's scheduler and blocks on the result, so failures there
 * surface in the test. Events are read back from the host's event logger. The screen_views_enabled
 * preference switches between the two logging forms checked below.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import bitpit.launcher.LauncherApp;
import bitpit.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenViewTrackerTest {
    private final ServiceHost host = ((LauncherApp) RuntimeEnvironment.getApplication()).serviceHost;
    private final ScreenViewTracker tracker = host.screenViewTracker;

    private <T> T onWorker(Callable<T> call) throws Exception {
        // get() blocks until the task finishes and rethrows any failure wrapped in
        // ExecutionException.
        return host.scheduler.submit(call).get();
    }

    private void log(ScreenInfo screen, ScreenInfo previous, long elapsed, boolean reportPending) throws Exception {
        onWorker(() -> {
            tracker.logScreenChange(screen, previous, elapsed, reportPending, null);
            return null;
        });
    }

    private JSONObject lastParams() {
        List<MeasurementRecord> events = host.eventLogger.readEvents();
        // The most recent event is the last in the list, and only its params are returned.
        return events.get(events.size() - 1).getParams().values;
    }

    private static void setFeature(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("screen_views_enabled", enabled).commit();
    }

    @Test
    public void startingHomeActivityRecordsItsScreen() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits on an empty worker task before reading events, so logging queued by the activity
        // start has already run if the worker takes tasks in order.
        onWorker(() -> null);
        List<MeasurementRecord> events = host.eventLogger.readEvents();
        assertEquals(1, events.size());
        assertEquals("_vs", events.get(0).getName());
        assertEquals("HomeActivity", events.get(0).getParams().values.getString("_sc"));
        assertEquals("HomeActivity", onWorker(() -> tracker.getCurrentScreen(false)).screenClass);
    }

    @Test
    public void newScreenLogsThePreviousScreenAndTheTimeOnIt() throws Exception {
        ScreenInfo previous = new ScreenInfo("Prev", "PrevClass", 7, false, 0L);
        ScreenInfo screen = new ScreenInfo("Next", "NextClass", 8, true, 5000L);
        tracker.currentScreen = previous;
        host.sessionTracker.sessionState.lastTimestamp = 12000;
        // Time on the previous screen is elapsed minus lastTimestamp: 15000 − 12000 = 3000,
        // reported as _et. After that, lastTimestamp becomes 15000.
        log(screen, previous, 15000, true);

        MeasurementRecord event = host.eventLogger.readEvents().get(0);
        JSONObject params = event.getParams().values;
        assertEquals("Prev", params.getString("_pn"));
        assertEquals("PrevClass", params.getString("_pc"));
        assertEquals(7, params.getLong("_pi"));
        assertEquals(3000, params.getLong("_et"));
        assertFalse(params.has("_mst"));
        assertEquals("app", event.getAction());
        // The event's timestamp comes from the new screen's last constructor value, 5000, not from
        // the elapsed time.
        assertEquals(5000, event.getTimestamp());
        assertEquals(15000, host.sessionTracker.sessionState.lastTimestamp);
        // Logging clears the previous screen's needsReport and makes the new screen both the
        // current screen and the last app screen.
        assertFalse(previous.needsReport);
        assertSame(screen, tracker.currentScreen);
        assertSame(screen, tracker.lastAppScreen);
    }

    @Test
    public void featureOffRepeatScreenAndNoPendingReport() throws Exception {
        setFeature(false);
        ScreenInfo first = new ScreenInfo(1, "One", "OneClass");
        log(first, null, 1000, true);
        JSONObject params = lastParams();
        // With the feature off and no previous screen, the event carries _mst = 1 and neither _pn
        // nor _et.
        assertEquals(1, params.getLong("_mst"));
        assertFalse(params.has("_pn") || params.has("_et"));
        assertEquals("auto", host.eventLogger.readEvents().get(0).getAction());

        ScreenInfo repeat = new ScreenInfo(1, "One", "OneClass");
        // A screen with the same id, name and class as the current one logs nothing new, but it
        // still replaces the current screen.
        log(repeat, first, 2000, true);
        assertEquals(1, host.eventLogger.readEvents().size());
        assertSame(repeat, tracker.currentScreen);

        setFeature(true);
        host.sessionTracker.sessionState.lastTimestamp = 500;
        // With reportPending false, _et is skipped and lastTimestamp stays at 500.
        log(new ScreenInfo(2, "Two", "TwoClass"), repeat, 3000, false);
        assertFalse(lastParams().has("_et"));
        assertEquals(500, host.sessionTracker.sessionState.lastTimestamp);

        // Here elapsed equals lastTimestamp, and 500 − 500 = 0, so no time is reported.
        log(new ScreenInfo(3, "Three", "ThreeClass"), repeat, 500, true);
        assertFalse(lastParams().has("_et"));
    }

    @Test
    public void currentScreenFallsBackToTheLastAppScreenOnlyWhenAsked() throws Exception {
        ScreenInfo appScreen = new ScreenInfo("App", "AppClass", 1, true, 0L);
        tracker.lastAppScreen = appScreen;
        // The last app screen comes back only when the argument is true; with false and no current
        // screen, the result is null.
        assertSame(appScreen, onWorker(() -> tracker.getCurrentScreen(true)));
        assertNull(onWorker(() -> tracker.getCurrentScreen(false)));
    }

    @Test
    public void deriveScreenName() {
        // Only the part after the last dot is kept, and null gives "Activity".
        assertEquals("MainActivity", tracker.deriveScreenName("com.example.MainActivity"));
        assertEquals("Activity", tracker.deriveScreenName(null));
        // A 602-character name comes back capped at 500 characters.
        assertEquals(500, tracker.deriveScreenName("a." + "x".repeat(600)).length());
    }

    @Test
    public void oneScreenPerActivityAndTheOverrideWins() {
        TrackedActivity activity = new TrackedActivity(new Activity());
        ScreenInfo screen = tracker.getOrCreateScreen(activity);
        // The screen class comes from the activity's simple class name.
        assertEquals("Activity", screen.screenClass);
        assertSame(screen, tracker.getOrCreateScreen(activity));
        // A second activity gets its own screen with a different id.
        assertNotEquals(screen.id, tracker.getOrCreateScreen(new TrackedActivity(new Activity())).id);

        tracker.overrideScreen = new ScreenInfo(9, "Override", "OverrideClass");
        // Once an override screen is set, it is returned even for an activity that already has a
        // cached screen.
        assertSame(tracker.overrideScreen, tracker.getOrCreateScreen(activity));
    }

    @Test
    public void restoreOnlyWithTheFeatureOnAndABundle() {
        Bundle saved = new Bundle();
        Bundle screen = new Bundle();
        screen.putString("name", "Saved");
        screen.putString("referrer_name", "SavedClass");
        screen.putLong("id", 42);
        saved.putBundle("com.google.app_measurement.screen_service", screen);

        TrackedActivity offActivity = new TrackedActivity(new Activity());
        setFeature(false);
        // With the feature off, the saved bundle is ignored and the cache stays empty.
        tracker.restoreScreenFromBundle(offActivity, saved);
        assertTrue(tracker.screenCache.isEmpty());
        setFeature(true);
        // With the feature on, a null bundle also leaves the cache empty.
        tracker.restoreScreenFromBundle(offActivity, null);
        assertTrue(tracker.screenCache.isEmpty());

        tracker.restoreScreenFromBundle(offActivity, saved);
        // The restored screen takes the id, the name, and its class from "referrer_name", and
        // getOrCreateScreen now returns it from the cache.
        ScreenInfo restored = tracker.getOrCreateScreen(offActivity);
        assertEquals(42, restored.id);
        assertEquals("Saved", restored.name);
        assertEquals("SavedClass", restored.screenClass);
    }

    @Test
    public void setCurrentScreenDerivesTheClassAndHandsTheChangeOn() throws Exception {
        ScreenInfo screen = new ScreenInfo("Named", null, 3, false, 0L);
        // The screen's null class is filled from the last part of the given class name, and the
        // change is logged with that class as _sc.
        tracker.setCurrentScreen("com.example.MainActivity", screen, false);
        ScreenInfo current = onWorker(() -> tracker.getCurrentScreen(false));
        assertEquals("MainActivity", current.screenClass);
        assertSame(current, tracker.currentScreenState);
        assertEquals("MainActivity", lastParams().getString("_sc"));
        // The hand-off to host.futures happens on the main looper, so it is seen only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(current, host.futures.currentScreen);
    }
}
