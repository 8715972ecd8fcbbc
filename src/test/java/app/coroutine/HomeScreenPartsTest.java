/*
 * Robolectric tests for three home screen parts: the contact search entries, a one-shot navigation
 * listener, and the saver that writes the system state. The contact search test builds the real
 * HomeActivity and reads its results through ContactSearchSupplier. The navigation test wires two
 * routers by hand. The state test runs the saver inside runBlocking and records what the scope
 * call sees in shared preferences.
 */
package app.coroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenPartsTest {
    /**
     * Produces the result at the given index and unwraps it from its ItemHolder.
     */
    private static SearchResult result(ContactSearchHost host, int index) {
        return (SearchResult) ((ItemHolder) new ContactSearchSupplier(host, index).produce()).item;
    }

    @Test
    public void contactSearchGivesTheInaccessibleResultOrTheContactsOne() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchResult inaccessible = result(activity.contactSearch, 0);
        assertEquals("Contacts inaccessible", inaccessible.title);
        assertEquals(R.string.missing_permission, inaccessible.subtitleRes);
        assertNotNull(inaccessible.icon.loadIcon(activity));
        // Clicking the inaccessible entry must request the contacts read permission, which the
        // shadow records as the last request.
        inaccessible.clickAction.onClick(null);
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        SearchResult contacts = result(activity.contactSearch, 1);
        assertEquals("Contacts", contacts.title);
        assertNull(contacts.clickAction);
        assertNull(contacts.icon.loadIcon(activity));
        // An IconResource with a null third argument loads no icon, and equality and hashing
        // ignore the first number, so 1L and 2L compare equal when the rest matches.
        IconResource none = new IconResource(1L, "none", null);
        assertNull(none.loadIcon(activity));
        assertEquals(none.hashCode(), new IconResource(2L, "none", null).hashCode());
        assertEquals(none, new IconResource(2L, "none", null));

        // Once the permission is granted, a new search must put a Contacts row first in the
        // controller's rows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.contactSearch.search();
        assertEquals("Contacts", ((TextView) activity.searchController.rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void pendingNavigationForwardsAChangeToAnotherDestinationOnce() throws Exception {
        NavigationRouter router = new NavigationRouter();
        NavigationRouter target = new NavigationRouter();
        NavigationState state = new NavigationState();
        PendingNavigationListener listener = new PendingNavigationListener("home", router, state, new NavigationDispatcher(target));
        router.listeners.add(listener);
        state.pending = listener;

        // A null entry and an entry for the listener's own destination, home, leave the listener
        // registered and forward nothing.
        router.navigate(null);
        router.navigate(new NavigationEntry("home"));
        assertSame(listener, state.pending);
        assertNull(target.current);

        NavigationEntry apps = new NavigationEntry("apps");
        // The first navigation to another destination is forwarded to target and removes the
        // listener from the router and from state, so the later move to settings is not forwarded.
        router.navigate(apps);
        router.navigate(new NavigationEntry("settings"));
        assertSame(apps, target.current);
        assertNull(state.pending);
        assertEquals(List.of(), router.listeners);
    }

    @Test
    public void systemStateIsWrittenAfterTheScopeCallReturns() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        List<String> seenByScope = new ArrayList<>();
        // The host's command runs during the scope call and records the stored value as it is at
        // that moment.
        Host host = new Host(command -> seenByScope.add(preferences.getString("bitpit.launcher.key.SYSTEM_STATE", "none")), preferences);
        SystemStateSaver saver = new SystemStateSaver(host, "locked");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> saver.save(continuation));
        // During the scope call the key is still unset, so the default none is recorded; the value
        // locked is written only afterwards.
        assertEquals(List.of("none"), seenByScope);
        assertEquals("locked", preferences.getString("bitpit.launcher.key.SYSTEM_STATE", null));
    }
}
