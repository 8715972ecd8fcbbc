package app.coroutine;

import android.os.Bundle;

/**
 * The event params of a screen.
 */
public final class ScreenParams {
    /** Puts the screen's name, class and id as _sn, _sc and _si, unless they are there and overwrite is false. */
    public static void putScreen(ScreenInfo screen, Bundle params, boolean overwrite) {
        // _si decides: when it is present and overwrite is false, none of the three keys are
        // touched, even if _sn or _sc are missing.
        if (overwrite || !params.containsKey("_si")) {
            // A null name or class leaves any existing key in place.
            if (screen.name != null) {
                params.putString("_sn", screen.name);
            }
            if (screen.screenClass != null) {
                params.putString("_sc", screen.screenClass);
            }
            params.putLong("_si", screen.id);
        }
    }
}
