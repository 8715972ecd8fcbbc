package app.coroutine;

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
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(anchorView, 0, 0, anchorView.getWidth(), anchorView.getHeight());
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options.toBundle());
    }
}
