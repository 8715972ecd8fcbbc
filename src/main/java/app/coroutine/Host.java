package app.coroutine;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * What SystemStateSaver works through: the executor of its scope and the app's preferences.
 */
public final class Host {
    public final Executor scope;
    public final SharedPreferences preferences;

    /**
     * Both are kept as given, with no null check.
     */
    public Host(Executor scope, SharedPreferences preferences) {
        this.scope = scope;
        this.preferences = preferences;
    }
}
