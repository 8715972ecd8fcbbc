/*
 * Checks the actions that ActionContinuation runs, chosen by id, under Robolectric. The run helper
 * builds one with an owner, a payload and an id, invokes it with a host and a view, and expects
 * the unit value back. Each test then looks at one side effect: the clipboard and toast, a
 * dialog's dismissal, a started settings intent and a logged event, preference listeners and
 * values, forwarded events and clicks, jobs in launch scopes, or work posted to the main looper.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionContinuationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The themed context lets the dialog and the inflated layout resolve the app's theme
     * attributes.
     */
    private final Context context = new ContextThemeWrapper(app, R.style.AppTheme);

    private static void run(int id, Object owner, Object payload, Object host, View view) {
        assertSame(UnitValue.INSTANCE, new ActionContinuation(owner, payload, null, id).invoke(host, view, null));
    }

    @Test
    public void copiesTextToTheClipboardAndToastsTheConfirmation() {
        FragmentHost host = new FragmentHost(new Dialog(context), new View(context));
        // Id 2 takes the payload as the text to copy and the FragmentHost as its host.
        run(2, null, "copied", host, null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.dialog_debug_copied_text_confirmation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textInputDialogIsDismissedOnlyWhenTheCallbackConfirms() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null);
        FragmentHost host = new FragmentHost(new Dialog(context), root);
        host.dialog.show();
        List<Object> arguments = new ArrayList<>();
        boolean[] answer = {false};
        // The callback records its arguments and returns answer[0], so the test decides whether
        // the action treats the input as confirmed.
        ActionFunction callback = (h, layout, editText) -> {
            arguments.add(h);
            arguments.add(layout);
            arguments.add(editText);
            return answer[0];
        };
        run(10, null, callback, host, null);
        // While the callback returns false the dialog stays open, and the callback has received
        // the host and the two views found in the inflated layout.
        assertTrue(host.dialog.isShowing());
        assertEquals(List.of(host, root.findViewById(R.id.edit_text_input_layout), root.findViewById(R.id.edit_text)), arguments);
        answer[0] = true;
        // After answer flips to true, the same action dismisses the dialog.
        run(10, null, callback, host, null);
        assertFalse(host.dialog.isShowing());
    }

    @Test
    public void opensNotificationSettingsWithTheBadgingExtraAndLogsThePositiveChoice() {
        AnalyticsLogger logger = new AnalyticsLogger();
        // Id 7 uses the view rather than a host; the settings holder carries the badge settings
        // and the logger that records the choice.
        run(7, null, new SettingsHolder(new BadgeSettings(3), logger), null, new View(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.NOTIFICATION_SETTINGS", started.getAction());
        // The fragment-args extra points the settings screen at the badging entry.
        assertEquals("notification_badging", started.getStringExtra(":settings:fragment_args_key"));
        assertEquals(List.of("notif_badging_dialog_positive"), logger.events);
    }

    @Test
    public void addsThePreferenceListenerAndSetsThePreferenceToFalse() {
        PreferenceHolder holder = new PreferenceHolder();
        PreferenceChange change = new PreferenceChange("badges");
        // Id 3 registers the payload as a listener on the owner, so the list holds exactly that
        // one change.
        run(3, holder, change, null, null);
        assertEquals(List.of(change), holder.listeners);

        SharedPreferences preferences = app.getSharedPreferences("dialog", Context.MODE_PRIVATE);
        // The preference starts true and true is also the read default, so only a false actually
        // written by id 11 passes the check.
        preferences.edit().putBoolean("badges", true).commit();
        run(11, new SettingsContainer(new PreferenceStore(preferences)), new PreferenceItem("badges"), null, null);
        assertFalse(preferences.getBoolean("badges", true));
    }

    @Test
    public void forwardsClickEventsToTheHandlerAndDropsThemWithoutOne() {
        List<Event> events = new ArrayList<>();
        ClickHandler handler = events::add;
        ActionEvent action = new ActionEvent();
        Event event = new Event();
        // Ids 1 and 0 pass an action event and a plain event to the owner's handler, which records
        // them in call order.
        run(1, handler, action, null, null);
        run(0, handler, event, null, null);
        assertEquals(List.of(action, event), events);
        // With a null owner both ids still return unit but record nothing, so the count stays at
        // 2.
        run(1, null, action, null, null);
        run(0, null, event, null, null);
        assertEquals(2, events.size());
    }

    @Test
    public void runsTheViewHandlersClick() {
        List<View> clicked = new ArrayList<>();
        ViewHandler handler = clicked::add;
        View first = new View(app);
        View second = new View(app);
        // Id 6 takes the handler directly and id 4 takes it inside a ClickBinding; each clicks the
        // view passed to invoke.
        run(6, null, handler, null, first);
        run(4, null, new ClickBinding(handler), null, second);
        assertEquals(List.of(first, second), clicked);
    }

    @Test
    public void launchesTheRefreshAndPageActionBlocksInTheirScopes() {
        LaunchScope repositoryScope = new LaunchScope();
        LaunchScope pageScope = new LaunchScope();
        // Id 8 launches into the repository holder's scope and id 5 into the scope owner's scope,
        // with a PageHost as host. Each scope should end with one job that completed and was
        // resumed with unit.
        run(8, null, new RepositoryHolder(repositoryScope), null, null);
        run(5, null, new ScopeOwner(pageScope), new PageHost(), null);
        for (LaunchScope scope : List.of(repositoryScope, pageScope)) {
            assertEquals(1, scope.jobs.size());
            assertTrue(scope.jobs.get(0).completed);
            assertSame(UnitValue.INSTANCE, scope.jobs.get(0).resumedValue);
        }
    }

    @Test
    public void schedulesTheConfigLoadBlockOnTheLaunchTarget() {
        // Idling the main looper first means any work queued afterwards came from id 9.
        shadowOf(Looper.getMainLooper()).idle();
        run(9, new LaunchTarget(), app, null, null);
        // A looper that is no longer idle shows that id 9 posted its work instead of running it
        // inline.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
