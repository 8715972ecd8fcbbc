package app.coroutine;

import android.content.Context;
import android.widget.Toast;

import bitpit.launcher.R;

/**
 * The hint that the first recents gesture shows; hintEnabled turns it off. navigator takes the
 * home screen back to its start.
 */
public final class HintTracker {
    public final Context context;
    public final HomeNavigator navigator;
    public boolean hintEnabled = true;
    /**
     * Held in memory only, so a new tracker shows the hint again.
     */
    public boolean hintShown;

    public HintTracker(Context context, HomeNavigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Shows the hint the first time; false once it has been shown.
     */
    public boolean showHint() {
        if (this.hintShown) {
            return false;
        }
        // Marked shown before the toast, so a second call returns false even if this one throws.
        this.hintShown = true;
        Toast.makeText(this.context, R.string.recents_hint, Toast.LENGTH_SHORT).show();
        return true;
    }
}
