package app.coroutine;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bitpit.launcher.util.exception.ServerConnectionException;

public final class IconLoadTask implements Task {
    public final Object onVisible;
    public final Object onError;
    public final Object onEnabled;
    public final int switchingField;

    /**
     * Field meaning depends on i: for 0 the args hold launcher, request and density; otherwise
     * scope, reporter and exception.
     */
    public IconLoadTask(Object icon, Object info, Object metrics, int i) {
        this.switchingField = i;
        this.onEnabled = icon;
        this.onVisible = info;
        this.onError = metrics;
    }

    @Override
    public final Object run() {
        Drawable drawable = null;
        // 0 loads the activity icon; any other value reports a server error.
        switch (switchingField) {
            case 0:
                // Looks up the activity through the launcher for the request's user; a null result
                // leaves the icon null.
                LauncherActivityInfo info = ((LauncherApi) ((ProviderHolder) this.onEnabled).launcher).fetchActivityInfo(((RequestHolder) this.onVisible).user);
                if (info != null) {
                    // Icon lookup failures for security, missing resources or bad indexes are
                    // swallowed, so the caller gets null rather than an exception.
                    try {
                        drawable = info.getIcon(((DensityHolder) ((ContextHolder) this.onError)).density);
                    } catch (SecurityException e) {
                    } catch (Resources.NotFoundException e2) {
                    } catch (IndexOutOfBoundsException e3) {
                    }
                }
                return drawable;
            default:
                ServerConnectionException exception = (ServerConnectionException) this.onError;
                ErrorReporter reporter = (ErrorReporter) this.onVisible;
                ServerErrorHandler handler = new ServerErrorHandler(reporter, exception, null);
                // Launches the error handler in the given scope and returns Unit without waiting
                // for it.
                CoroutineLauncher.launch((LaunchScope) this.onEnabled, null, handler, 3);
                return UnitValue.INSTANCE;
        }
    }
}
