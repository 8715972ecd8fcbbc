/*
 * Builds the home screen in onCreate. The search controller supplies the content view, and two
 * observers are attached to the contact search. The recents controller is wired with the default
 * preferences and a hint tracker that navigates through the search controller, and the app check
 * starts on a background scope. That scope lives until onDestroy cancels it. Each resume reruns
 * the contact search, and a new intent with the home category is passed on as a recents press.
 */
package bitpit.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.coroutine.ActivityCallback;
import app.coroutine.AppsManager;
import app.coroutine.CheckAppsChangedResult;
import app.coroutine.ContactSearchHost;
import app.coroutine.EnabledState;
import app.coroutine.HintTracker;
import app.coroutine.HomeActivityCompanion;
import app.coroutine.HomeController;
import app.coroutine.HomeNavigator;
import app.coroutine.LaunchAnimator;
import app.coroutine.LaunchTarget;
import app.coroutine.NavigationHelper;
import app.coroutine.OverlayManager;
import app.coroutine.RecentsGestureController;
import app.coroutine.SearchController;
import app.coroutine.TaskStack;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * The home screen: the search list, fed by the contact search, and the recents press handling,
 * which a home press on this screen reaches. Each start checks the stored app list against the
 * launcher's activities in the background.
 */
public class HomeActivity extends Activity {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();
    public SearchController searchController;
    public ContactSearchHost contactSearch;
    public RecentsGestureController recentsGestureController;
    /**
     * Runs on Dispatchers.Default, so work launched here is off the main thread until onDestroy
     * cancels the scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    public AppsManager appsManager;
    /**
     * Holds the pending app check begun in onCreate; callers await it for the upsert, disable,
     * hide and remove sets.
     */
    public Deferred<CheckAppsChangedResult> appsCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchController = new SearchController(this);
        setContentView(this.searchController.view);
        this.contactSearch = new ContactSearchHost(this);
        // Each observer gets its own ActivityCallback, told apart only by the index: 0 for results
        // and 1 for the enabled state.
        this.contactSearch.results.observeForever(new ActivityCallback(this, 0)::apply);
        this.contactSearch.enabled.observeForever(new ActivityCallback(this, 1)::apply);
        HintTracker hintTracker = new HintTracker(this, new HomeNavigator(this.searchController));
        this.recentsGestureController = new RecentsGestureController(this, PreferenceManager.getDefaultSharedPreferences(this),
                new NavigationHelper(), new LaunchTarget(), new HomeController(), new EnabledState(), hintTracker,
                new LaunchAnimator(), new TaskStack(), new OverlayManager());
        this.appsManager = new AppsManager(this);
        // Runs after appsManager exists and is handed this activity's scope, which is the one
        // cancelled in onDestroy.
        this.appsCheck = this.appsManager.checkAppsChanged(this.scope);
    }

    @Override
    protected void onDestroy() {
        // Cancels the scope with no cause, before the superclass teardown.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searches again on every resume, so the results reflect changes made while the screen was
        // away.
        this.contactSearch.search();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents without the home category are ignored here.
        if (intent.hasCategory(Intent.CATEGORY_HOME)) {
            this.recentsGestureController.onRecentsPressed(false);
        }
    }
}
