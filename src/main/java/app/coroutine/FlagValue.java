package app.coroutine;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One boolean flag: the value of its key in the rows of its content URI (key, value), or its
 * default when no provider answers or no row has the key.
 */
public final class FlagValue {
    public final Uri uri;
    public final String key;
    public final boolean defaultValue;

    public FlagValue(Uri uri, String key, boolean defaultValue) {
        this.uri = uri;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get(Context context) {
        // The whole table is read and scanned on every call; nothing is cached.
        try (Cursor rows = context.getContentResolver().query(uri, null, null, null, null)) {
            // query gives null when no provider answers, and the default is used.
            while (rows != null && rows.moveToNext()) {
                if (key.equals(rows.getString(0))) {
                    // The first row with the key wins; only "true", in any case, is true.
                    return Boolean.parseBoolean(rows.getString(1));
                }
            }
        }
        return defaultValue;
    }
}
