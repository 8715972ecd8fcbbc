package app.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public abstract class SettingsNavigator {
    /**
     * Opens the settings screen from the view's context: for a result with requestCode from an
     * activity, else in a new task.
     */
    public static void navigate(Intent intent, int requestCode, View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
