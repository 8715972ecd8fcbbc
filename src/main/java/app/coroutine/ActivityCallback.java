/*
 * Applies a result value to the search controller of a HomeActivity, with mode choosing what kind
 * of value it is. In mode 0 the value is a List that becomes the controller's items: the list
 * state's cache is cleared and its offset reset to zero, then the controller updates its items and
 * notifies. In any other mode the value is a Boolean. It is compared with the controller's enabled
 * flag, and only a change is stored and followed by notifyChanged and onEnabledChanged.
 */
package app.coroutine;

import bitpit.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

public final class ActivityCallback implements ResultFunction {
    // 0 replaces the item list; any other value updates the enabled flag
    public final int mode;
    public final HomeActivity activity;

    public ActivityCallback(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Always returns UnitValue.INSTANCE. In both modes a null value leaves the controller
     * untouched.
     */
    @Override
    public final Object apply(Object value) {
        UnitValue result = UnitValue.INSTANCE;
        SearchController searchController = null;
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException for a non-List value, so an instance built
                // with mode 0 must only receive lists.
                List items = (List) value;
                if (items != null) {
                    SearchController controller = this.activity.searchController;
                    if (controller != null) {
                        searchController = controller;
                    }
                    searchController.items = items;
                    ListState listState = searchController.listState;
                    ((HashMap) listState.cache).clear();
                    listState.offset = 0.0F;
                    searchController.updateItems();
                    searchController.notifyChanged();
                } else {
                    HomeActivityCompanion companion = HomeActivity.Companion;
                }
                break;
            default:
                Boolean enabledValue = (Boolean) value;
                if (enabledValue != null) {
                    SearchController controller = this.activity.searchController;
                    if (controller != null) {
                        searchController = controller;
                    }
                    boolean enabled = enabledValue;
                    // Comparing first skips the notifications when nothing changes; applying true
                    // twice notifies only once.
                    if (searchController.enabled != enabled) {
                        searchController.enabled = enabled;
                        searchController.notifyChanged();
                        searchController.onEnabledChanged();
                    }
                } else {
                    HomeActivityCompanion companion = HomeActivity.Companion;
                }
                break;
        }
        return result;
    }
}
