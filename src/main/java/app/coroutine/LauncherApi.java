package app.coroutine;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * One launcher activity, looked up through Android's LauncherApps.
 */
public final class LauncherApi {
    public final LauncherApps launcherApps;
    public final ComponentName component;

    public LauncherApi(LauncherApps launcherApps, ComponentName component) {
        this.launcherApps = launcherApps;
        this.component = component;
    }

    /**
     * The activity as the launcher reports it for the user, or null when it has none.
     */
    public LauncherActivityInfo fetchActivityInfo(UserHandle user) {
        // The list holds the package's launcher activities for the user; equals picks the exact
        // component.
        for (LauncherActivityInfo info : this.launcherApps.getActivityList(this.component.getPackageName(), user)) {
            if (this.component.equals(info.getComponentName())) {
                return info;
            }
        }
        // Also null when the component exists but has no launcher entry for this user.
        return null;
    }
}
