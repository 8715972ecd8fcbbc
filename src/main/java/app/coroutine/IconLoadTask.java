/*
 * Runs one of two jobs chosen by kind, and the three Object fields are cast to different types in
 * each branch. Kind 0 looks up launcher activity info for a user and returns its icon at a given
 * density, or null. Any other kind launches a coroutine in the given scope with a
 * ServerErrorHandler that carries the reporter and the exception, then returns the unit value.
 */
package app.coroutine;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bitpit.launcher.util.exception.ServerConnectionException;

public final class IconLoadTask implements Task {
    public final Object requestOrReporter;
    public final Object densityOrError;
    public final Object launcherOrScope;
    public final int kind;

    /**
     * Field meaning depends on kind: for 0 the args hold launcher, request and density; otherwise
     * scope, reporter and exception.
     */
    public IconLoadTask(Object launcherOrScope, Object requestOrReporter, Object densityOrError, int kind) {
        this.kind = kind;
        this.launcherOrScope = launcherOrScope;
        this.requestOrReporter = requestOrReporter;
        this.densityOrError = densityOrError;
    }

    @Override
    public final Object run() {
        Drawable drawable = null;
        // 0 loads the activity icon; any other value reports a server error.
        switch (kind) {
            case 0:
                LauncherActivityInfo info = ((ProviderHolder) this.launcherOrScope).launcher.fetchActivityInfo(((RequestHolder) this.requestOrReporter).user);
                // When no activity info is found, drawable stays null and null is returned.
                if (info != null) {
                    // Security, missing-resource and index errors from getIcon are caught and
                    // ignored, so the task returns null instead of throwing.
                    try {
                        drawable = info.getIcon(((DensityHolder) this.densityOrError).density);
                    } catch (SecurityException e) {
                    } catch (Resources.NotFoundException e) {
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
                return drawable;
            default:
                ServerConnectionException exception = (ServerConnectionException) this.densityOrError;
                ErrorReporter reporter = (ErrorReporter) this.requestOrReporter;
                ServerErrorHandler handler = new ServerErrorHandler(reporter, exception, null);
                CoroutineLauncher.launch((LaunchScope) this.launcherOrScope, null, handler, 3);
                return UnitValue.INSTANCE;
        }
    }
}
