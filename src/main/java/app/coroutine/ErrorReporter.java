package app.coroutine;

import android.util.Log;

/**
 * Reports errors to the app's log.
 */
public class ErrorReporter {
    public void report(Throwable error) {
        // Logged at error level under the tag Launcher, with the stack trace.
        Log.e("Launcher", "Server error", error);
    }
}
