package app.coroutine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the user's choices as named events: kept in order and written to the log.
 */
public class AnalyticsLogger {
    public final List<String> events = new ArrayList<>();

    public static void log(AnalyticsLogger logger, String event) {
        // Events are kept in call order, and each is kept before it is logged.
        logger.events.add(event);
        Log.i("Analytics", event);
    }
}
