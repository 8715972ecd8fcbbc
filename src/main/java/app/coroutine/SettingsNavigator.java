package app.coroutine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system's settings screens.
 */
public abstract class SettingsNavigator {
    /** Starts the settings screen of intent in a new task, scaling it up from anchorView. */
    public static void open(Intent intent, Context context, View anchorView) {
        // Scales up from the anchor's full bounds, 0, 0 to its width and height; an anchor of size
        // 0 scales from a point.
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(anchorView, 0, 0, anchorView.getWidth(), anchorView.getHeight());
        // NEW_TASK is needed because the context need not be an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options.toBundle());
    }

    /**
     * Opens the settings screen from the view's context: for a result with requestCode from an
     * activity, else in a new task.
     */
    public static void navigate(Intent intent, int requestCode, View view) {
        Context context = view.getContext();
        // Only an activity can take a result back; other contexts start a new task, and
        // requestCode goes unused.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
