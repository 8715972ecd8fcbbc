package app.coroutine;

import android.net.Uri;

/**
 * Where flags are read from: a content provider on the device, whose rows hold a key and a value.
 */
public final class FlagSource {
    /** The content URI of the flags under the given authority. */
    public static Uri contentUri(String authority) {
        // The authority is used as given, with no path after it.
        return Uri.parse("content://" + authority);
    }
}
