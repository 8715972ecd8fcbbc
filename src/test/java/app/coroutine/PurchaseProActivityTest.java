/*
 * Drives the purchase screen activity under Robolectric, with the store client's test hooks
 * deciding whether pro is unlocked and what the purchase query returns. Each test builds the
 * activity and steps the main looper in 16 ms frames so enter and exit animations run to their
 * ends. It then checks which views are shown, which intents start, and whether sensors, vibrator
 * and coroutine scope have stopped. printShown walks the view tree to report the visible text. The
 * tilt-and-pulse test skips the long wait so the card can be checked mid-motion.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.purchase.ui.PurchaseProActivity;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProActivityTest {
    @Before
    public void storeAnswersUnpaid() {
        // The card's pulse runs until it is stopped: frames come only as runLooperFor moves the clock.
        ShadowChoreographer.setPaused(true);
        // The store hooks are static and shared across tests, so each test starts from unpaid with
        // no failing query and then sets up its own case.
        StoreBillingClient.setPurchasedForTest(false);
        StoreBillingClient.failQueriesForTest(null);
    }

    /** Runs the main looper for the time, a 16 ms frame at a time. */
    private static void runLooperFor(long millis) {
        // The loop rounds up to whole frames: 10_000 ms is 625 steps, while 300 ms is 19 steps, or
        // 304 ms in all.
        for (long run = 0; run < millis; run += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The activity resumed and its enter animation run to its end. */
    private static PurchaseProActivity entered() {
        // setup() takes the activity through create, start and resume. The 10 s of frames that
        // follow let any enter animation finish.
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        runLooperFor(10_000);
        return activity;
    }

    private static void printShown(View view, StringBuilder out) {
        // A hidden or fully transparent view is skipped together with its whole subtree, so only
        // text a user could see gets printed.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The start command; pro stays locked, so the screen shows nothing. */
    @Test
    public void start() {
        PurchaseProActivity activity = entered();
        ViewGroup content = activity.findViewById(android.R.id.content);
        StringBuilder shown = new StringBuilder();
        printShown(content, shown);
        // Prints what a locked screen shows to the test output; the assertions below decide the
        // result.
        System.out.println("PurchaseProActivity, pro " + (activity.getScreen() == null ? "locked" : "unlocked")
                + "; the screen shows:" + (shown.length() == 0 ? " nothing" : shown));
        assertNull(activity.getScreen());
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void unlockedScreenShowsTheEarliestPurchaseAndLeavesOnBack() {
        long earlier = 1_500_000_000_000L;
        // Two purchase times are given, and the earlier one must be shown, formatted with the
        // default date format.
        StoreBillingClient.setPurchasedForTest(true, 1_700_000_000_000L, earlier);
        PurchaseProActivity activity = entered();
        TextView date = activity.findViewById(R.id.member_since_date_text_view);
        assertEquals(DateFormat.getDateInstance().format(new Date(earlier)), date.getText().toString());
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(1f, date.getAlpha(), 0f);

        activity.findViewById(R.id.manage_purchase_button).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=bitpit.launcher", manage.getDataString());

        PurchaseScreen screen = activity.getScreen();
        View card = activity.findViewById(R.id.card_view);
        // After back and 10 s of frames, the card is GONE and the screen's root view is detached.
        // The screen's scope is no longer active and the activity is finishing.
        activity.onBackPressed();
        runLooperFor(10_000);
        assertEquals(View.GONE, card.getVisibility());
        assertNull(screen.getRootView().getParent());
        assertFalse(CoroutineScopeKt.isActive(screen.getScope()));
        assertTrue(activity.isFinishing());
    }

    private static void assertMemberSinceHidden(PurchaseProActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.member_since_prefix_text_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.member_since_date_text_view).getVisibility());
    }

    @Test
    public void noPurchasesHideTheMemberSinceDate() {
        // Unlocked with no purchase times there is no date to show, so both member-since views are
        // GONE.
        StoreBillingClient.setPurchasedForTest(true);
        assertMemberSinceHidden(entered());
    }

    @Test
    public void failedQueryHidesTheMemberSinceDate() {
        StoreBillingClient.setPurchasedForTest(true, 1_500_000_000_000L);
        // The query fails even though a purchase exists, and both member-since views must still be
        // hidden.
        StoreBillingClient.failQueriesForTest(new IllegalStateException("Store unavailable"));
        assertMemberSinceHidden(entered());
    }

    @Test
    public void discoverButtonStaysHiddenAndFinishes() {
        StoreBillingClient.setPurchasedForTest(true, 1_500_000_000_000L);
        PurchaseProActivity activity = entered();
        View discover = activity.findViewById(R.id.discover_features_button);
        assertEquals(View.GONE, discover.getVisibility());
        // performClick runs the listener even on a GONE view, so this checks that the hidden
        // button still finishes the activity.
        discover.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showStartsTiltAndPulseOncePauseStopsThemAndTheVibrator() {
        StoreBillingClient.setPurchasedForTest(true, 1_500_000_000_000L);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The accelerometer is added before the activity is built, so the screen can register a
        // listener on it when shown.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup() runs without the 10 s wait of entered, so the pulse is still in motion for the
        // checks below.
        ActivityController<PurchaseProActivity> controller = Robolectric.buildActivity(PurchaseProActivity.class).setup();
        PurchaseUnlockedScreen screen = (PurchaseUnlockedScreen) controller.get().getScreen();
        View card = controller.get().findViewById(R.id.card_view);
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        runLooperFor(300);
        float swinging = card.getTranslationY();
        assertNotEquals(0f, swinging, 0.01f);
        // Starting the pulse while it already runs leaves the card where it was, so a running
        // pulse does not restart.
        screen.startPulse();
        assertEquals(swinging, card.getTranslationY(), 0f);

        // Pausing must unregister every sensor listener and cancel the vibrator.
        controller.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertTrue(shadowOf(controller.get().getSystemService(Vibrator.class)).isCancelled());
        // A stopped pulse starts afresh, from its 20 dp offset.
        screen.startPulse();
        assertEquals(20f * card.getResources().getDisplayMetrics().density, card.getTranslationY(), 0.01f);
    }
}
