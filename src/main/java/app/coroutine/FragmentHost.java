package app.coroutine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The dialog that a dialog action runs in: its context, its content view and its dismissal.
 */
public class FragmentHost {
    public final Context context;
    public final Dialog dialog;
    public View rootView;

    public FragmentHost(Dialog dialog, View rootView) {
        this.dialog = dialog;
        // Always the dialog's context, fixed at construction.
        this.context = dialog.getContext();
        this.rootView = rootView;
        // Set once here; assigning rootView later doesn't change the dialog's content.
        dialog.setContentView(rootView);
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
