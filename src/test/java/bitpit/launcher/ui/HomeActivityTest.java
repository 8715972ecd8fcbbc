/*
 * Robolectric tests that build the home activity and check how its contact search list and its
 * recents button respond to input. One test prints a text tree of the visible views and looks for
 * the contacts permission row. The search tests attach a counting observer to the search
 * controller, push values into the contact search's observable fields, and check the items, the
 * cache, the scroll offset, the notification count and the visibility. The recents test calls
 * onRecentsPressed repeatedly, and each step relies on state that the earlier steps left behind.
 */
package bitpit.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import app.coroutine.ContactSearchSupplier;
import app.coroutine.Destination;
import app.coroutine.LaunchState;
import app.coroutine.LaunchTarget;
import app.coroutine.RecentsGestureController;
import app.coroutine.SearchController;
import bitpit.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** The start: builds the home screen and prints what it shows. */
    @Test
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so the views exist
        // before they are read.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String screen = describe(activity.findViewById(android.R.id.content), "");
        System.out.print(screen);
        // The icon marker means the row has a left compound drawable, and the slash stands for a
        // line break inside the row's text.
        assertTrue(screen, screen.contains("TextView [icon]: Contacts inaccessible / Missing permission"));
    }

    /**
     * Builds one line per visible view, indented two spaces per level, and recurses into children.
     * A view that is not VISIBLE returns an empty string, so its whole subtree is left out.
     */
    private static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Index 0 of getCompoundDrawables is the left drawable.
            out.append(text.getCompoundDrawables()[0] != null ? " [icon]" : "")
                    .append(": ").append(text.getText().toString().replace("\n", " / "));
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    private static int[] countNotifications(SearchController controller) {
        // Uses a one-element array so the anonymous observer can increment the count. The caller
        // keeps the same array and reads each onChanged call as it happens.
        int[] count = {0};
        controller.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                count[0]++;
            }
        });
        return count;
    }

    @Test
    public void newItemListReplacesTheItemsAndTheEnabledFlagHidesTheList() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchController controller = activity.searchController;
        int[] notified = countNotifications(controller);
        // A nonzero offset makes the reset to 0 visible after the new list arrives.
        controller.listState.offset = 40;
        List<Object> list = List.of(new ContactSearchSupplier(activity.contactSearch, 1).produce());

        // A new list is expected to be used as is, to cache only its one item, to reset the
        // scroll, to notify once and to show a "Contacts" row first.
        activity.contactSearch.results.setValue(list);
        assertSame(list, controller.items);
        assertEquals(Set.of(list.get(0)), controller.listState.cache.keySet());
        assertEquals(0f, controller.listState.offset, 0f);
        assertEquals(1, notified[0]);
        assertEquals("Contacts", ((TextView) controller.rows.getChildAt(0)).getText().toString());

        // Disabling sends a second notification and hides the list view.
        activity.contactSearch.enabled.setValue(false);
        assertEquals(2, notified[0]);
        assertEquals(View.GONE, controller.view.getVisibility());
    }

    @Test
    public void sameFlagAndNullValuesLeaveTheControllerAsItWas() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchController controller = activity.searchController;
        int[] notified = countNotifications(controller);
        List<?> items = controller.items;

        // True repeats the current flag, as the check at the end confirms, and null is expected to
        // be ignored, so no notification fires.
        activity.contactSearch.enabled.setValue(true);
        activity.contactSearch.enabled.setValue(null);
        activity.contactSearch.results.setValue(null);
        assertEquals(0, notified[0]);
        assertSame(items, controller.items);
        assertTrue(controller.enabled);
    }

    @Test
    public void homePressOnTheHomeScreenScrollsTheListBackToTheTop() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().searchController.listState.offset = 40;
        // Delivering a home intent to the running activity resets the scroll offset.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(0f, controller.get().searchController.listState.offset, 0f);
    }

    @Test
    public void recentsPressBranches() {
        // The preference is written before the activity is built, so the gesture check reads it as
        // off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("bitpit.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecentsGestureController recents = activity.recentsGestureController;
        LaunchTarget target = (LaunchTarget) recents.recentsController;
        assertFalse(recents.samsungGestureCheck);

        // While the enabled flow is active, the press is not handled and returns false.
        recents.enabledFlow.activeState.setValue(true);
        assertFalse(recents.onRecentsPressed(false));
        recents.enabledFlow.activeState.setValue(false);

        // With no destination, the first press sets HOME and returns true. A second press finds
        // HOME already set and returns false.
        target.destination = null;
        assertTrue(recents.onRecentsPressed(false));
        assertEquals(Destination.HOME, target.destination);
        assertFalse(recents.onRecentsPressed(false));

        // With true and a pending request, the press clears the request and shows the recents hint
        // toast.
        LaunchState state = new LaunchState();
        state.pendingRequest = "launch";
        target.launchState.setValue(state);
        assertTrue(recents.onRecentsPressed(true));
        assertNull(state.pendingRequest);
        assertEquals(activity.getString(R.string.recents_hint), ShadowToast.getTextOfLatestToast());

        int[] refreshed = {0};
        recents.enabledFlow.activeState.observeForever(active -> refreshed[0]++);
        assertTrue(recents.onRecentsPressed(true));
        // Expects two observer calls by the time the press returns.
        assertEquals(2, refreshed[0]);

        // With the hint turned off, the press scrolls the search list back to the top.
        recents.hintTracker.hintEnabled = false;
        activity.searchController.listState.offset = 40;
        assertTrue(recents.onRecentsPressed(true));
        assertEquals(0f, activity.searchController.listState.offset, 0f);
    }
}
