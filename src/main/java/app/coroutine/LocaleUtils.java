package app.coroutine;

import android.content.Context;

public abstract class LocaleUtils {
    /**
     * True when the user's font scale is at least 1.3.
     */
    public static boolean isLargeFontScale(Context context) {
        // Exactly 1.3 counts as large; 1.15, for example, does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
