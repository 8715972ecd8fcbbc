package app.coroutine;

import android.content.Intent;
import android.os.Bundle;

public abstract class IntentExtras {
    /**
     * Asks the system settings screen that the intent opens to highlight the preference key.
     */
    public static void put(Intent intent, String key) {
        // The key goes both as a direct extra and inside the args bundle under the same name.
        intent.putExtra(":settings:fragment_args_key", key);
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }
}
