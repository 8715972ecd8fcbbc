/*
 * Handles a recents press, by button or by gesture, by trying to open the HOME destination and
 * falling back to a home navigator or a hint. Collaborators come in through the constructor, which
 * also reads the Samsung gesture check preference once, defaulting to true.
 */
package app.coroutine;

import android.content.SharedPreferences;

import bitpit.launcher.ui.HomeActivity;

public final class RecentsGestureController {

    public static long sharedTimestamp;
    public static long sharedInterval;
    public static final Companion Companion;
    public long swipeStartTime;
    public long swipeLastTime;
    public boolean gestureArmed;
    public boolean enabled;
    public boolean samsungGestureCheck;
    public final HomeActivity activity;
    public final SharedPreferences preferences;
    public final NavigationHelper navigationHelper;
    public final ConfigProvider recentsController;
    public final HomeController homeController;
    public final EnabledState enabledFlow;
    public final HintTracker hintTracker;
    public final LaunchAnimator launchAnimator;
    public final TaskStack taskStack;
    public final OverlayManager overlayManager;

    public RecentsGestureController(HomeActivity activity, SharedPreferences preferences, NavigationHelper navigationHelper, ConfigProvider recentsController,
                                    HomeController homeController, EnabledState enabledFlow, HintTracker hintTracker,
                                    LaunchAnimator launchAnimator, TaskStack taskStack,
                                    OverlayManager overlayManager) {
        this.activity = activity;
        this.preferences = preferences;
        this.navigationHelper = navigationHelper;
        this.recentsController = recentsController;
        this.homeController = homeController;
        this.enabledFlow = enabledFlow;
        this.hintTracker = hintTracker;
        this.launchAnimator = launchAnimator;
        this.taskStack = taskStack;
        this.overlayManager = overlayManager;

        this.enabled = true;
        this.samsungGestureCheck = preferences.getBoolean("bitpit.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true);

    }

    /**
     * For a gesture, every path past the first check returns true; for a button press, true means
     * openDestination or navigateHome succeeded.
     */
    public final boolean onRecentsPressed(boolean fromGesture) {
        // When the active state is true, the press is left unhandled and false returns before any
        // navigation.
        if ((Boolean) enabledFlow.activeState.getValue()) {
            return false;
        }
        // recentsController must also be a LaunchTarget, or this cast throws ClassCastException.
        LaunchTarget launchTarget = (LaunchTarget) this.recentsController;
        if (fromGesture) {
            LaunchState state = (LaunchState) launchTarget.launchState.getValue();
            if (state != null) {
                state.pendingRequest = null;
            }
        }
        // openDestination runs for both kinds of press, but its success ends only a button press.
        if (LaunchNavigation.openDestination(launchTarget, null, true, Destination.HOME, 1) && !fromGesture) {
            return true;
        }
        HintTracker hintTracker = this.hintTracker;
        // Button presses, and gestures with the hint off, go to navigateHome; a button press
        // returns its result, a gesture returns true.
        if (!fromGesture || !hintTracker.hintEnabled) {
            HomeNavigator navigator = hintTracker.navigator;
            if (navigator == null) {
                navigator = null;
            }
            if (navigator.navigateHome()) {
                return true;
            }
            return fromGesture;
        }
        // Only gestures with the hint on reach here, and they return true whether or not the hint
        // shows; a failed hint refreshes enabledFlow first.
        if (hintTracker.showHint()) {
            return fromGesture;
        }
        this.enabledFlow.refresh();
        return fromGesture;
    }

    static {
        Companion = new Companion();
    }

}
