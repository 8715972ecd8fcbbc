/*
 * Creates one boolean flag, default false, at class load from a content URI built for a fixed
 * package name.
 */
package app.coroutine;

import android.net.Uri;

public final class FlagConfig implements FlagGroup {
    public static final FlagValue measurementFlags;

    static {
        Uri uri = FlagSource.contentUri("com.google.android.gms.measurement");
        measurementFlags = new FlagBuilder(uri, "", "", true, true).createFlag("measurement.remove_conflicting_first_party_apis.dev", false);
    }
}
